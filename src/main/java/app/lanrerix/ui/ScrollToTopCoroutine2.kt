/*
 * Jumps the list to its first item at offset zero, without animating.
 */
package app.lanrerix.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToTopCoroutine2(listState: LazyListState) {
    listState.scrollToItem(0, 0)
}
