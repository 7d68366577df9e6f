package com.melsanix.voca.lockscreen

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

/**
 * Lambda that tags a lockscreen fortune button click with `click_lk_fortune`.
 */
internal object FortuneClickAction : (ClickActionsBuilder) -> Unit {
    override fun invoke(builder: ClickActionsBuilder) {
        // This tags a button, not a drawer; changing the string changes the value analytics
        // receives.
        AnalyticsLogger.setButtonName(builder, "click_lk_fortune")
    }
}
