/*
 * Handles the result of a review-info request from the Play review API. On success, it launches
 * the review flow with that info and attaches a ReviewFlowListener carrying the same scope, store,
 * sheet state and kind to handle the flow's completion. On failure, it only logs the task's
 * exception.
 */
package app.home

import android.content.Context
import android.util.Log
import androidx.compose.material.ModalBottomSheetState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.CoroutineScope
import app.prefs.ReviewStateStore

/** Launches the review flow once the review request has completed. */
class ReviewCompleteListener(
    private val manager: ReviewManager,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val reviewStateManager: ReviewStateStore,
    private val bottomSheetState: ModalBottomSheetState,
    private val kind: Int,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.getResult() as ReviewInfo

            // The context must be a MainActivity; any other Context throws ClassCastException
            // here, inside the completion callback.
            val flow = manager.launchReviewFlow(context as MainActivity, reviewInfo)
            flow.addOnCompleteListener(
                ReviewFlowListener(
                    kind = kind,
                    coroutineScope = coroutineScope,
                    reviewStateManager = reviewStateManager,
                    bottomSheetState = bottomSheetState,
                ),
            )
        } else {
            Log.d("review_err", "${task.exception}")
        }
    }
}
