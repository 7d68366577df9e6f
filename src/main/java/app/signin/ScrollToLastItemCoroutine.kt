/*
 * Animates the pager state to its last page, with a page offset of zero.
 */
package app.signin

import app.ui.compose.LoadState

suspend fun scrollToLastItemCoroutine(listState: LoadState) {
    listState.animateScrollToPage(listState.pageCount - 1, 0f)
}
