package app.adbanner

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

/** Names the fortune page's back click that gives the points up. */
object FortuneBackGiveUpClick : (ClickActionsBuilder) -> Unit {
    override fun invoke(proceed: ClickActionsBuilder) {
        AnalyticsLogger.setEventName(proceed, "click_fortune_back_give_up")
    }
}
