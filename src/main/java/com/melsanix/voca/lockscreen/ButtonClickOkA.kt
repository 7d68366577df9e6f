/*
 * Wraps a click callback as a no-argument function that always runs the supplied onClick and adds
 * a side effect picked by index: two reminder writes for 0, or an analytics event for 1, 2 and
 * every other value.
 */
package com.melsanix.voca.lockscreen

import app.share.AnalyticsLogger
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import app.reminder.ReminderHelper

internal class ButtonClickOkA(private val index: Int, private val context: Context, private val onClick: () -> Unit) : () -> Unit {
    /**
     * Callers that omit the index get the reminder path of index 0.
     */
    constructor(context: Context, onClick: () -> Unit) : this(0, context, onClick)

    // Index 0 clears the quiz reminder flags, the other indexes log a click event
    override operator fun invoke() {
        when (index) {
            0 -> {
                // Both reminder keys are written before onClick runs, whereas the logging branches
                // call onClick first.
                ReminderHelper.putValue(context, "not_quiz_2_days", null)
                ReminderHelper.putValue(context, "not_quiz_7_days", null)
                onClick()
            }
            1 -> {
                onClick()
                val instance = FirebaseAnalytics.getInstance(context)
                AnalyticsLogger.logEvent(instance, FirstOptionLogParams)
            }
            2 -> {
                onClick()
                val instance = FirebaseAnalytics.getInstance(context)
                AnalyticsLogger.logEvent(instance, SecondOptionLogParams)
            }
            else -> {
                // Any index other than 0, 1 or 2, negatives included, ends up here and logs
                // ThirdOptionLogParams.
                onClick()
                val instance = FirebaseAnalytics.getInstance(context)
                AnalyticsLogger.logEvent(instance, ThirdOptionLogParams)
            }
        }
    }
}
