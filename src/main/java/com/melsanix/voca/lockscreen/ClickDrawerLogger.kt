/*
 * Tags a click actions builder with the basic drawer click event name.
 */
package com.melsanix.voca.lockscreen

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

private val logDrawerClicks: ClickActionsBuilder.() -> Unit = {
    AnalyticsLogger.setEventName(this, "click_drawer_basic")
}
