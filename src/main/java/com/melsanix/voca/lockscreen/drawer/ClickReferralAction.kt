/*
 * When invoked, logs through AnalyticsLogger.logClickDrawer rather than logClick, passing the
 * given builder and a fixed event name.
 */
package com.melsanix.voca.lockscreen.drawer

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

object ClickReferralAction : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(clickDrawer: ClickActionsBuilder) {
        AnalyticsLogger.logClickDrawer(clickDrawer, "click_drawer_refferalcd")
    }
}
