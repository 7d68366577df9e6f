/*
 * Logs a click through AnalyticsLogger.logClick, passing the given builder and the "share_igstory"
 * key.
 */
package com.melsanix.voca.lockscreen

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

object ShareIgStoryClickAction : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(click: ClickActionsBuilder){
        AnalyticsLogger.logClick(click, "share_igstory")
    }
}
