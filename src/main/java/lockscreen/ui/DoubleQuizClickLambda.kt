/*
 * Click-analytics callback that records the item "double_quiz03" on the given ClickActionsBuilder
 * through AnalyticsLogger.putItem.
 */
package lockscreen.ui

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

object DoubleQuizClickLambda : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(p1: ClickActionsBuilder) {
        AnalyticsLogger.putItem(p1, "double_quiz03")
    }
}
