/*
 * Passes Firebase Analytics and a CloseSayingClickHandler built from index, loading and
 * loadingState to AnalyticsLogger.logEvent, then calls onShare, so logging is requested before
 * sharing starts.
 */
package app.adbanner

import androidx.compose.runtime.State
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.share.AnalyticsLogger

class ShareClickAction(private val onShare: () -> Unit, 
    private val index: Int,
    private val loading: Boolean,
    private val loadingState: State<Boolean>) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent(
            analytics = Firebase.analytics,
            block = CloseSayingClickHandler(index, loading, loadingState)
        )

        onShare()
    }
}
