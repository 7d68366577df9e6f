/*
 * Tags a click-actions builder with the mission-icon click component for analytics.
 */
package com.melsanix.voca.lockscreen

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

object LanreRixCard : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(actions: ClickActionsBuilder) {
        AnalyticsLogger.putComponent(actions, "click_missionicon")
    }
}
