/*
 * Singleton callback that records a click named meaning_off on whatever ClickActionsBuilder it
 * receives.
 */
package com.melsanix.voca.lockscreen

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

internal data object MeaningOffClickLambda : (ClickActionsBuilder) -> Unit {
    override operator fun invoke(builder: ClickActionsBuilder) {
        AnalyticsLogger.logClick(builder, "meaning_off")
    }
}
