package app.home

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import app.prefs.ReviewStateStore
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope

/**
 * Requests the in-app review flow and hands the result to [ReviewCompleteListener].
 * [variant] is passed through to the listener unchanged.
 */
internal class RequestReviewAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val host: ReviewStateStore,
    private val sheetState: ModalBottomSheetState,
    private val variant: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Falls back to the passed context when applicationContext is null, so the manager always
        // gets a context.
        val appContext = context.applicationContext ?: context
        val manager = ReviewManagerFactory.create(appContext)
        val request = manager.requestReviewFlow()
        // The listener gets the same manager that made the request, plus the sheet state and
        // variant.
        request.addOnCompleteListener(
            ReviewCompleteListener(manager, context, scope, host, sheetState, variant)
        )
    }
}
