package com.melsanix.voca.lockscreen

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

/** Logs a tap on the share sheet's image download as share_saveimage. */
class ShareSaveImageClickHandler : (ClickActionsBuilder) -> Unit {
    override fun invoke(click: ClickActionsBuilder) {
        AnalyticsLogger.logClick(click, "share_saveimage")
    }

    companion object {
        @JvmField
        val instance = ShareSaveImageClickHandler()
    }
}

/** Logs a tap on the share sheet's KakaoTalk share as share_kakao. */
object ShareKakaoClickHandler : (ClickActionsBuilder) -> Unit {
    override fun invoke(click: ClickActionsBuilder) {
        AnalyticsLogger.logClick(click, "share_kakao")
    }
}
