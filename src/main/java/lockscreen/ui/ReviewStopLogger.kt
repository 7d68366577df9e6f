/*
 * Adds the "review_stop" action to the analytics builder it receives on each call.
 */
package lockscreen.ui

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

object ReviewStopLogger : (ClickActionsBuilder) -> Unit {
    override fun invoke(builder: ClickActionsBuilder) {
        AnalyticsLogger.putAction(builder, "review_stop")
    }
}
