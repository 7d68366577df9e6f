/*
 * Click handler for the drawer menu entries. The kind picks which analytics event is logged
 * through FirebaseAnalytics and what value is passed to onSelect.
 */
package com.melsanix.voca.lockscreen.drawer

import app.share.logAnalyticsEvent
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

internal class DrawerClickAction(
    private val context: Context,
    private val onSelect: (Any) -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 and 1 log first and then select a String name. Kind 2, and every kind outside
        // 0..2, selects an Int first and then logs.
        when (kind) {
            0 -> {
                val analyticsInstance = FirebaseAnalytics.getInstance(context)
                analyticsInstance.logAnalyticsEvent(lanreRixLogger)
                onSelect("LanreRix")
            }

            1 -> {
                val analyticsInstance = FirebaseAnalytics.getInstance(context)
                analyticsInstance.logAnalyticsEvent(statisticsLogger)
                onSelect("StudyChart")
            }

            2 -> {
                // The 0 here and the 1 in the else branch are values passed to onSelect, not
                // kinds.
                onSelect(0)
                val analyticsInstance = FirebaseAnalytics.getInstance(context)
                analyticsInstance.logAnalyticsEvent(MissionMenuClickHandler)
            }

            else -> {
                onSelect(1)
                val analyticsInstance = FirebaseAnalytics.getInstance(context)
                analyticsInstance.logAnalyticsEvent(MyClassMenuClickHandler)
            }
        }
    }
}
