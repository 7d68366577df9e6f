/*
 * Logs a lockscreen click to Firebase Analytics and then passes a boolean to the callback. The
 * mode chooses the event and how the callback is used.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.share.AnalyticsLogger

internal class LockscreenAnalyticsAction(
    private val context: Context,
    private val enabled: Boolean,
    private val callback: (Boolean) -> Unit,
    private val mode: Int,
) : () -> Unit {

    /**
     * This constructor always uses mode 0.
     */
    constructor(context: Context, callback: (Boolean) -> Unit, enabled: Boolean) :
        this(context, enabled, callback, 0)

    override fun invoke() {
        when (mode) {
            // Mode 0 always forwards enabled unchanged.
            0 -> {
                FirebaseAnalytics.getInstance(context).logEvent("click_lk_quizcarview_bm_off", bundleOf())
                callback(enabled)
            }

            // Modes 1 and other fire the callback only when the value would change. Mode 1
            // switches false to true, and the other modes switch true to false.
            1 -> {
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(context), MeaningOnSemanticsLambda)
                if (!enabled) {
                    callback(true)
                }
            }

            else -> {
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(context), MeaningOffClickLambda)
                if (enabled) {
                    callback(false)
                }
            }
        }
    }
}
