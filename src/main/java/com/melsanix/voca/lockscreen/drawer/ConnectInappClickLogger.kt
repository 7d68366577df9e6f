package com.melsanix.voca.lockscreen.drawer

import analytics.logClickButton
import app.analytics.ClickActionsBuilder

/**
 * This is logged as a button click, unlike the drawer-click loggers.
 */
internal val connectLogger: ClickActionsBuilder.() -> Unit = {
    logClickButton(
        "mission_inapp_connect"
    )
}
