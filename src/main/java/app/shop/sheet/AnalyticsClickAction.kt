/*
 * Logs one of three Firebase click events chosen by kind and then reports a result through
 * onResult. The event is always logged before the callback runs, and invoke just runs that
 * sequence.
 */
package app.shop.sheet

import android.content.Context
import android.os.Bundle
import app.fortune.FortuneBackClickHandler as FortuneBackCloseClick
import app.adbanner.FortuneBackGiveUpClick
import app.share.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsClickAction(
    private val context: Context,
    private val onResult: Function1<Any?, Unit>,
    private val kind: Int,
) : Function0<Unit> {
    private fun trackClick() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // kind 0 opens the invite screen, 1 reports false and any other value reports true, so
        // kind 5 behaves exactly like kind 2.
        when (kind) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("inapp_setting", "click_invitebanner")
                firebaseAnalytics.logEvent("click_banner", bundle)
                onResult(Navigation(route = "InviteFriends"))
            }
            1 -> {
                AnalyticsLogger.logEvent(firebaseAnalytics, FortuneBackCloseClick)
                onResult(false)
            }
            else -> {
                AnalyticsLogger.logEvent(firebaseAnalytics, FortuneBackGiveUpClick)
                onResult(true)
            }
        }
    }

    override fun invoke() {
        trackClick()
    }
}
