/*
 * Records the review as done in the store first, then suspends until the bottom sheet's hide call
 * completes.
 */
package app.home

import androidx.compose.material.ModalBottomSheetState
import app.prefs.ReviewStateStore

/** Suspending-function body. */
class ReviewFlowCoroutine(
    private val reviewStateManager: ReviewStateStore,
    private val bottomSheetState: ModalBottomSheetState,
) {
    suspend fun run() {
        reviewStateManager.setReviewDone()
        bottomSheetState.hide()
    }
}
