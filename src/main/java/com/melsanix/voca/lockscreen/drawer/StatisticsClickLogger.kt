package com.melsanix.voca.lockscreen.drawer

import analytics.logClickDrawer
import eventparams.ClickActionsBuilder

/**
 * Logged by DrawerClickAction kind 1 before it selects StudyChart.
 */
internal val statisticsLogger: ClickActionsBuilder.() -> Unit = {
    logClickDrawer(
        "click_class_statics"
    )
}
