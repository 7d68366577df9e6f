package com.melsanix.voca.lockscreen.drawer

import analytics.logClickDrawer
import eventparams.ClickActionsBuilder

/**
 * Logged by DrawerClickAction kind 0 before it selects LanreRix.
 */
internal val lanreRixLogger: ClickActionsBuilder.() -> Unit = {
    logClickDrawer(
        "click_class_note"
    )
}
