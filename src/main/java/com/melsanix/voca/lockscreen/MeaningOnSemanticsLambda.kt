/*
 * Adds the "meaning_on" action to a ClickActionsBuilder through AnalyticsLogger when invoked.
 */
package com.melsanix.voca.lockscreen

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

object MeaningOnSemanticsLambda : Function1<ClickActionsBuilder, kotlin.Unit> {
    override fun invoke(builder: ClickActionsBuilder) {
        AnalyticsLogger.addAction(builder, "meaning_on")
    }
}
