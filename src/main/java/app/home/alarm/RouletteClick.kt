/*
 * A singleton function object, usable wherever a (ButtonClickParams) -> Unit is expected, for
 * logging the roulette button.
 */
package app.home.alarm

import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder as ButtonClickParams

/** 버튼 클릭 이벤트 파라미터에 "inapp_roulette"을 넣는다. */
object RouletteClick : (ButtonClickParams) -> Unit {
    override fun invoke(button: ButtonClickParams) {
        AnalyticsLogger.putButtonName(button, "inapp_roulette")
    }
}
