package lockscreen.ui

import app.share.AnalyticsLogger
import click.ClickActionsBuilder

object ReviewStopLogger : (ClickActionsBuilder) -> Unit {
    override fun invoke(builder: ClickActionsBuilder) {
        // Puts the review_stop action into the builder passed in here.
        AnalyticsLogger.putAction(builder, "review_stop")
    }
}
