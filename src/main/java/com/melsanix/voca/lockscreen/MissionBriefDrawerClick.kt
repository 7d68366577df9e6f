/*
 * Tags a click-action builder with the analytics item name float_mission_brief.
 */
package com.melsanix.voca.lockscreen

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

val lockscreenViewModelScope11: (ClickActionsBuilder) -> Unit = {
    AnalyticsLogger.setItemName(it, "float_mission_brief")
}
