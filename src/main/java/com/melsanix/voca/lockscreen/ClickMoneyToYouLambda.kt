/*
 * Click analytics callback that sets the builder's event name to ls_money_toyou.
 */
package com.melsanix.voca.lockscreen

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder

internal object ClickMoneyToYouLambda : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(builder: ClickActionsBuilder) {
        AnalyticsLogger.setEventName(builder, "ls_money_toyou")
    }
}
