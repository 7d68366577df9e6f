/*
 * A no-argument click handler whose action is picked by actionId. Each branch logs one analytics
 * event, then updates the shared Boolean state.
 */
package app.home

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.share.AnalyticsLogger
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import lockscreen.ui.ReviewStopLogger

class ClickActionLambda(private val actionId: Int, private val context: Context, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                // click_backbutton 로그 이벤트
                FirebaseAnalytics.getInstance(context).logEvent("click_backbutton", Bundle())
                state.value = true
            }
            1 -> {
                AppsFlyerLib.getInstance().logEvent(context, "sign_up_click", mapOf<String, Any>("sns" to "apple"))
                // Unlike the other branches, this one toggles the flag instead of setting it true,
                // so repeated taps flip it back and forth.
                state.value = !state.value
            }
            else -> {
                AnalyticsLogger.logReviewStop(FirebaseAnalytics.getInstance(context), ReviewStopLogger)
                state.value = true
            }
        }
    }
}
