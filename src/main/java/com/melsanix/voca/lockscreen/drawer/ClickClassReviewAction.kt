/*
 * When invoked, logs a click named click_class_review through AnalyticsLogger.logClick with the
 * given builder.
 */
package com.melsanix.voca.lockscreen.drawer

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

object ClickClassReviewAction : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(clickDrawer: ClickActionsBuilder) {
        AnalyticsLogger.logClick(clickDrawer, "click_class_review")
    }
}
