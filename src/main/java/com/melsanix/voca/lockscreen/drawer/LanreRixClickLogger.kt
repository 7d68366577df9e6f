package com.melsanix.voca.lockscreen.drawer

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

/**
 * Logged by DrawerClickAction kind 0 before it selects LanreRix.
 */
internal val lanreRixLogger: ClickActionsBuilder.() -> Unit = {
    AnalyticsLogger.logClickDrawer(this, "click_class_note")
}
