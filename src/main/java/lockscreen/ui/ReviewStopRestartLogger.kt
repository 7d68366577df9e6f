/*
 * Adds the "review_stop_restart" action to the analytics builder it receives on each call.
 */
package lockscreen.ui

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

object ReviewStopRestartLogger : (ClickActionsBuilder) -> Unit {
    override fun invoke(builder: ClickActionsBuilder) {
        AnalyticsLogger.putAction(builder, "review_stop_restart")
    }
}
