/*
 * Handles a fortune reward dialog event. It clears the view model's error code, adds reward points
 * to a counter state, and then passes the event to HandleButtonClick with a dispatcher of kind 4
 * bound to the view model, context and navigation controller. The constructor stores its arguments
 * by role rather than by name: model holds the counter state, holder the view model, state the
 * increment and extra the share info.
 */
package app.fortune

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.lockscreen.effect.CallbackDispatcher
import app.mission.dialog.FortuneStarEvent
import app.mission.dialog.HandleButtonClick
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import app.horoscope.HoroscopeShareInfo

/**
 * Answers a FortuneStarEvent from the fortune reward dialog: resets the error code, adds the reward
 * count and hands the event on. Split from ScreenEventHandler, which R8 merged it with.
 */
class FortuneStarEventHandler : Function1<Any?, Unit> {
    val caseId: Int
    val context: android.content.Context
    val model: Any?
    val holder: Any?
    val state: Any?
    val extra: Any?
    val controller: Any?

    constructor(model: FortuneStarViewModel, state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>, context: android.content.Context, controller: androidx.navigation.NavController) {
        caseId = 0
        this.context = context
        this.model = state
        this.holder = model
        this.state = state1
        this.extra = state2
        this.controller = controller
    }

    override fun invoke(p1: Any?) {
        p1 as FortuneStarEvent
        val v = holder as FortuneStarViewModel
        v.submitCode(FortuneStarCode.DEFAULT)
        val obs = model as MutableState<Int>
        val prev = obs.value
        val increment = (state as State<Int?>).value ?: 0
        var c2 = 2
        val horoscopeInfo = (extra as State<HoroscopeShareInfo?>).value
        // The divisor is the share info's reward.once when present, else 2. With an increment of
        // 10, once = 5 adds 2, and no info adds 5. Integer division drops any remainder.
        val weight = horoscopeInfo?.reward?.once?.let { c2 = it; c2 } ?: c2
        obs.value = prev + (increment / weight)
        HandleButtonClick(
            p1,
            CallbackDispatcher(4, v, context, controller as NavController)
        )
    }
}
