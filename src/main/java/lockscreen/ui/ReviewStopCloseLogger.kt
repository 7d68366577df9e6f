/*
 * Adds the "review_stop_close" action to the analytics builder passed to invoke.
 */
package lockscreen.ui

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

object ReviewStopCloseLogger : (ClickActionsBuilder) -> Unit {
    override fun invoke(builder: ClickActionsBuilder) {
        AnalyticsLogger.putAction(builder, "review_stop_close")
    }
}
