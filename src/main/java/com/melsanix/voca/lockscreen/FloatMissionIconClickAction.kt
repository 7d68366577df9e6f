/*
 * Logs an icon click through AnalyticsLogger.logIconClick, passing the given builder and the
 * "float_missionicon" key.
 */
package com.melsanix.voca.lockscreen

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

object FloatMissionIconClickAction : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(click: ClickActionsBuilder){
        AnalyticsLogger.logIconClick(click, "float_missionicon")
    }
}
