package app.adbanner

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

/** Names the fortune page's back click that takes the five points. */
object FortuneBackFivePointsClick : (ClickActionsBuilder) -> Unit {
    override fun invoke(proceed: ClickActionsBuilder) {
        AnalyticsLogger.setEventName(proceed, "click_fortune_back_five_points")
    }
}
