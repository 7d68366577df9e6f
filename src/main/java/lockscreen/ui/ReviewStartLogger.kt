/*
 * Adds the "review_start" action to the analytics builder it receives when invoked.
 */
package lockscreen.ui

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

object ReviewStartLogger : (ClickActionsBuilder) -> Unit {
    override fun invoke(builder: ClickActionsBuilder) {
        AnalyticsLogger.putAction(builder, "review_start")
    }
}
