/*
 * Singleton callback that marks a ClickActionsBuilder with the target "review_icon" through
 * AnalyticsLogger.putTarget.
 */
package lockscreen.ui

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

object ReviewIconClickAction : (ClickActionsBuilder) -> Unit
{
    override fun invoke(builder: ClickActionsBuilder)
    {
        AnalyticsLogger.putTarget(builder, "review_icon")
    }
}
