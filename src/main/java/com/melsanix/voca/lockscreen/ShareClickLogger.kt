package com.melsanix.voca.lockscreen

import app.analytics.ClickActionsBuilder
import app.analytics.logEvent

/**
 * Logs one share event on the given builder per invocation.
 */
internal object ShareClickLogger : (ClickActionsBuilder) -> Unit {
    override fun invoke(p1: ClickActionsBuilder) {
        p1.logEvent("ls_cardview_share")
    }
}
