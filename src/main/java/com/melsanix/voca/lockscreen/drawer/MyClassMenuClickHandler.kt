/*
 * A stateless callback that passes a ClickActionsBuilder to AnalyticsLogger.menuParam with the
 * fixed value "menu_myclass".
 */
package com.melsanix.voca.lockscreen.drawer

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

object MyClassMenuClickHandler : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(clickDrawer: ClickActionsBuilder) {
        AnalyticsLogger.menuParam(clickDrawer, "menu_myclass")
    }
}
