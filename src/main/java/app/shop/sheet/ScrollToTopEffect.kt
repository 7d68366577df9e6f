/*
 * Jumps the list without animation to item 1 whenever the first visible index is above 1.
 */
package app.shop.sheet

import androidx.compose.foundation.lazy.LazyListState

/**
 * 상단으로 스크롤을 유도하는 헬퍼.
 */
suspend fun ScrollToTopEffect(
    lazyListState: LazyListState,
) {
    val lastVisibleItem = lazyListState.firstVisibleItemIndex
    if (lastVisibleItem > 1) {
        lazyListState.scrollToItem(1)
    }
}
