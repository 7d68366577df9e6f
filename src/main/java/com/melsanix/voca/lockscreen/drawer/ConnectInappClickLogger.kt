/*
 * Analytics builder that records the button name of the in-app mission connect button.
 */
package com.melsanix.voca.lockscreen.drawer

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

internal val connectLogger: ClickActionsBuilder.() -> Unit = {
    AnalyticsLogger.putButtonName(this,
        "mission_inapp_connect"
    )
}
