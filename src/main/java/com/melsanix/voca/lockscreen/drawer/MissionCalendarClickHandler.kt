/*
 * A stateless callback that tags a ClickActionsBuilder with "click_mission_calendar" through
 * AnalyticsLogger.clickParam; StudyChartNavigator uses it as its click parameter.
 */
package com.melsanix.voca.lockscreen.drawer

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

object MissionCalendarClickHandler : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(clickDrawer: ClickActionsBuilder) {
        AnalyticsLogger.clickParam(clickDrawer, "click_mission_calendar")
    }
}
