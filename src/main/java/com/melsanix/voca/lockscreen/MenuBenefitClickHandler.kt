/*
 * A reusable function object that logs a "menu_benefit" click through AnalyticsLogger with the
 * given builder.
 */
package com.melsanix.voca.lockscreen

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

object MenuBenefitClickHandler : (ClickActionsBuilder) -> Unit {
    override fun invoke(builder: ClickActionsBuilder) {
        AnalyticsLogger.logClick(builder, "menu_benefit")
    }
}
