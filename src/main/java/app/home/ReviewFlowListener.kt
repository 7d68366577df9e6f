package app.home

import androidx.compose.material.ModalBottomSheetState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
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
     * 0 and every other kind run ReviewFlowCoroutine.
     */
    override fun onComplete(task: Task<Void>) {
        when (kind) {
            0 -> {
                // The review flow has finished.
                coroutineScope.launch {
                    ReviewFlowCoroutine(
                        reviewStateManager = reviewStateManager,
                        bottomSheetState = bottomSheetState,
                    ).run()
                }
            }

            else -> coroutineScope.launch {
                ReviewFlowCoroutine(
                    reviewStateManager = reviewStateManager,
                    bottomSheetState = bottomSheetState,
                ).run()
            }
        }
    }
}
