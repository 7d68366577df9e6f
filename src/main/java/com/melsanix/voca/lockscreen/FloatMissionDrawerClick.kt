package com.melsanix.voca.lockscreen

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

/**
 * Click-drawer handler that tags the click with the `float_mission_full` identifier.
 */
object FloatMissionDrawerClick : (ClickActionsBuilder) -> Unit {

    /**
     * Sets `float_mission_full` as the drawer identifier on the given builder.
     */
    override fun invoke(builder: ClickActionsBuilder) {
        // setDrawerName, not setButtonName, tags this click; changing the string changes the value
        // analytics receives.
        AnalyticsLogger.setDrawerName(builder, "float_mission_full")
    }
}
