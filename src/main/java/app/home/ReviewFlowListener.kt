package app.home

import androidx.compose.material.ModalBottomSheetState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.helpers.CoroutineScope
import app.helpers.CoroutineLauncher
import app.prefs.ReviewStateStore

/** Flow-completion listener. */
class ReviewFlowListener(
    private val coroutineScope: CoroutineScope,
    private val reviewStateManager: ReviewStateStore,
    private val bottomSheetState: ModalBottomSheetState,
    private val kind: Int,
) : OnCompleteListener<Void> {
    /**
     * task.isSuccessful is never checked, so both branches launch even when the flow failed. Kind
     * 0 runs ReviewFlowCoroutine and every other kind runs PrimaryTwoStepSuspend, both with
     * startMode 3.
     */
    override fun onComplete(task: Task<Void>) {
        when (kind) {
            0 -> {
                // The review flow has finished.
                CoroutineLauncher.w(
                    coroutineScope = coroutineScope,
                    parameter1 = null,
                    parameter2 = null,
                    parameter3 = ReviewFlowCoroutine(
                        reviewStateManager = reviewStateManager,
                        bottomSheetState = bottomSheetState,
                    ),
                    startMode = 3,
                )
            }

            else -> CoroutineLauncher.w(
                coroutineScope = coroutineScope,
                parameter1 = null,
                parameter2 = null,
                parameter3 = PrimaryTwoStepSuspend(
                    reviewStateManager = reviewStateManager,
                    bottomSheetState = bottomSheetState,
                ),
                startMode = 3,
            )
        }
    }
}
