/*
 * Singleton function object that logs the tome close click event through AnalyticsLogger for the
 * given builder.
 */
package app.fortune

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

object TomeCloseClick :(ClickActionsBuilder) -> Unit {

    override fun invoke(builder: ClickActionsBuilder) {
        AnalyticsLogger.logClick(builder, "click_tome_close")
    }
}
