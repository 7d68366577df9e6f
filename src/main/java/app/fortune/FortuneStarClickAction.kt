/*
 * Handles the close button of three popups. Each kind logs its own close event, runs the caller's
 * onClick and then submits FortuneStarCode.DEFAULT to the view model, in that order.
 */
package app.fortune

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import app.share.logEvent
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel

/**
 * Logs the close event selected by [kind], runs [onClick] and resets the view model.
 */
internal class FortuneStarClickAction(
    private val context: Context,
    private val onClick: () -> Unit,
    private val viewModel: FortuneStarViewModel,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        val code = FortuneStarCode.DEFAULT
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Kind 0 logs the ask close and 1 the samefriend close; any other value, not only 2, logs
        // the tome close.
        when (kind) {
            0 -> {
                firebaseAnalytics.logEvent(AskCloseClick)
                onClick()
                viewModel.submitCode(code)
            }

            1 -> {
                firebaseAnalytics.logEvent(SamefriendCloseClick)
                onClick()
                viewModel.submitCode(code)
            }

            else -> {
                firebaseAnalytics.logEvent(TomeCloseClick)
                onClick()
                viewModel.submitCode(code)
            }
        }
    }
}
