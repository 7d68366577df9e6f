package app.signin

import app.ui.compose.LoadState

suspend fun ScrollToLastItemEffect(listState: LoadState) {
    // Targets index one below pageCount with zero offset; with 5 pages, index 4.
    listState.animateScrollToPage(listState.pageCount + -1, 0.0f)
}
