/*
 * Adds the "review_close" action to the analytics builder it receives when invoked.
 */
package lockscreen.ui

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

object ReviewCloseLogger : (ClickActionsBuilder) -> Unit {
    override fun invoke(builder: ClickActionsBuilder) {
        AnalyticsLogger.putAction(builder, "review_close")
    }
}
