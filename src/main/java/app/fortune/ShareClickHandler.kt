/*
 * Click handler that sets the ask-share event name on the analytics builder passed in.
 */
package app.fortune

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

object ShareClickHandler : (ClickActionsBuilder) -> Unit {
    override fun invoke(proceed: ClickActionsBuilder) {

        AnalyticsLogger.setEventName(proceed, "click_ask_share")
    }
}
