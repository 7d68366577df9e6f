/*
 * Logs the lockscreen card-view share click through the given click-actions builder.
 */
package com.melsanix.voca.lockscreen

import app.analytics.ClickActionsBuilder
import app.share.logClick

internal object ShareClickLogger : (ClickActionsBuilder) -> Unit {
    override fun invoke(p1: ClickActionsBuilder) {
        p1.logClick("ls_cardview_share")
    }
}
