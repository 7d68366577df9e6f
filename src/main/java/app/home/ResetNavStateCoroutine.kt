/*
 * Animates navState back to page 0 with no page offset.
 */
package app.home

import app.ui.compose.LoadState

/** Suspending-function body. */
class ResetNavStateCoroutine(
    private val navState: LoadState,
) {
    suspend fun run() {
        navState.animateScrollToPage(0, 0f)
    }
}
