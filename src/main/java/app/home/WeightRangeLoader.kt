/*
 * Scrolls the pager to page 2 with animation and no offset.
 */
package app.home

import app.ui.compose.LoadState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.load(state: LoadState) {
    state.animateScrollToPage(2, 0f)
}
