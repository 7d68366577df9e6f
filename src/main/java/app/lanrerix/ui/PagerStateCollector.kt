/*
 * Turns currentPage into a snapshot flow that emits on page changes and collects it until
 * cancelled.
 */
package app.lanrerix.ui

import androidx.compose.runtime.snapshotFlow
import app.ui.compose.LoadState

@Suppress("FunctionName", "UnusedPrivateMember")
private suspend fun PagerStateCollector(pagerState: LoadState) {
    snapshotFlow { pagerState.currentPage }
        .collect {
        }
}
