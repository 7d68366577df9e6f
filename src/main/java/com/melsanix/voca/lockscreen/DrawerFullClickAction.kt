package com.melsanix.voca.lockscreen

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

/**
 * Click-drawer lambda that tags the click with the `click_drawer_full` identifier.
 */
object DrawerFullClickAction : (ClickActionsBuilder) -> Unit {

    override fun invoke(builder: ClickActionsBuilder) {
        AnalyticsLogger.setDrawerName(builder, "click_drawer_full")
    }
}
