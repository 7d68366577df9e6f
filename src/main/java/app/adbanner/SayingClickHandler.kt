package app.adbanner

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

// Adds the lock-screen click event for the saying at the given index; the event name depends on kind.
class SayingClickHandler(private val index: Int,
    private val kind: Int) : (ClickActionsBuilder) -> Unit {
    /**
     * Only kinds 0, 1 and 2 get their own event names; any other value, negatives included, falls
     * back to the loading event. Index 3 with kind 1 gives saying_cash_3.
     */
    fun trackSaying(builder: ClickActionsBuilder) {
        when (kind) {
            0 -> AnalyticsLogger.addEvent(
                builder,
                "saying_complete_moneybag_$index"
            )
            1 -> AnalyticsLogger.addEvent(
                builder,
                "saying_cash_$index"
            )
            2 -> AnalyticsLogger.addEvent(
                builder,
                "saying_netxchance_$index"
            )
            else -> AnalyticsLogger.addEvent(
                builder,
                "saying_loading_$index"
            )
        }
    }

    override fun invoke(builder: ClickActionsBuilder) {
        trackSaying(builder)
    }
}
