package app.lanrerix.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Suspends, so it must be called from a coroutine, typically one tied to the list.
 */
suspend fun ListScrollCoroutine2(listState: LazyListState) {
    listState.scrollToItem(0, 0)
}
