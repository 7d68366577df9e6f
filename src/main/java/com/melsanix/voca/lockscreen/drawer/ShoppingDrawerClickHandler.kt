/*
 * A stateless callback that passes a ClickActionsBuilder to AnalyticsLogger.clickParam with the
 * fixed value "click_drawer_shopping".
 */
package com.melsanix.voca.lockscreen.drawer

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

object ShoppingDrawerClickHandler : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(clickDrawer: ClickActionsBuilder) {
        AnalyticsLogger.clickParam(clickDrawer, "click_drawer_shopping")
    }
}
