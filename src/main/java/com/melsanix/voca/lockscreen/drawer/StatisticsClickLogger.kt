/*
 * Logs the drawer statistics click; DrawerClickAction kind 1 uses it.
 */
package com.melsanix.voca.lockscreen.drawer

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

internal val statisticsLogger: ClickActionsBuilder.() -> Unit = {
    AnalyticsLogger.logClickDrawer(this, "click_class_statics")
}
