package app.home

import app.ui.compose.LoadState

/**
 * Scrolls [scrollState] to [position] with no page offset.
 */
internal suspend fun scrollToSuspend(
    scrollState: LoadState,
    position: Int,
) {
    // The 0f offset puts the start of the page exactly at the top; position is passed through
    // unchanged.
    scrollState.scrollToPage(position, 0f)
}
