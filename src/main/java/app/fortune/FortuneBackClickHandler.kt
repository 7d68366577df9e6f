/*
 * Click handler that tags the analytics builder it receives with the fortune back-close event
 * name.
 */
package app.fortune

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

object FortuneBackClickHandler : (ClickActionsBuilder) -> Unit {
    override fun invoke(proceed: ClickActionsBuilder) {

        AnalyticsLogger.setEventName(proceed, "click_fortune_back_close")
    }
}
