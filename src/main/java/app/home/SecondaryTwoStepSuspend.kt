package app.home

import androidx.compose.material.ModalBottomSheetState
import app.prefs.ReviewStateStore

/**
 * Updates the review store, then runs the bottom sheet state's suspend step.
 */
internal suspend fun secondaryTwoStepSuspend(
    stepOneSource: ReviewStateStore,
    sheetState: ModalBottomSheetState,
) {
    // Recorded before the sheet step, so cancelling that step keeps it done.
    stepOneSource.setReviewDone()
    sheetState.hide()
}
