/*
 * Jumps the list to its first item at offset 0 without animation.
 */
package app.lanrerix.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ScrollToTopCoroutine(listState: LazyListState) {
    listState.scrollToItem(0, 0)
}
