/*
 * A one-argument function object that sets the screen name "ls_toyou" on the click-actions builder
 * it is given.
 */
package com.melsanix.voca.lockscreen

import app.analytics.ClickActionsBuilder
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.share.AnalyticsLogger

object ScrollStateCollector : Lambda<kotlin.Unit>(1), Function1<ClickActionsBuilder, kotlin.Unit> {
    override operator fun invoke(builder: ClickActionsBuilder) {
        AnalyticsLogger.setScreenName(builder, "ls_toyou")
    }
}
