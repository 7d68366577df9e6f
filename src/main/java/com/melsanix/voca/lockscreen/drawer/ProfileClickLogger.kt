/*
 * Click callback that passes its analytics builder to AnalyticsLogger.logClick with the fixed
 * drawer profile label.
 */
package com.melsanix.voca.lockscreen.drawer

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

object ProfileClickLogger : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(p1: ClickActionsBuilder) {
        AnalyticsLogger.logClick(
            builder = p1,
            label = "click_drawer_profile",
        )
    }
}
