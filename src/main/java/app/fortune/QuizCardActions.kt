/*
 * Turns taps on the lock-screen quiz card into one no-argument callback whose path is set by the
 * constructor that built it. Both paths reset the shared text style state to 32sp in the colour
 * held by a colour state, and both set the visibility flag to false. Branch 6 then launches two
 * counter jobs in the passed scope and quiz mode in the view model's own scope. Any other branch
 * logs a click, moves the view model's quiz index back by one and scrolls the card.
 */
package app.fortune

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.prefs.EventPreferences
import app.prefs.ReviewStateStore
import app.theme.AppFonts
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.lockscreen.IncrementCounterCoroutine
import com.melsanix.voca.lockscreen.IncrementCounterSuspend
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.QuizModeCoroutine
import com.melsanix.voca.lockscreen.scrollToStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The lock-screen quiz card's buttons: 6 restores the text style and starts quiz mode, 7 steps back to the previous card.
 */
internal class QuizCardActions : () -> Unit {
    /**
     * The slots hold different arguments depending on the constructor. For example, tertiary is
     * the Context for branch 7 but the CoroutineScope for branch 6, and quaternary and quinary
     * swap between scope, colour state and stores. Changing a constructor's assignments means
     * changing the matching casts in invoke.
     */
    private var branch: Int = 0
    private var primary: Any? = null
    private var secondary: Any? = null
    private var tertiary: Any? = null
    private var quaternary: Any? = null
    private var quinary: Any? = null
    private var stateHolder: Any? = null
    private var extra: Any? = null

    /**
     * Sets branch 7, so invoke takes the else path. It stores the colour state in quinary and the
     * scope in quaternary.
     */
    constructor(
        context: Context,
        textStyleState: MutableState<*>,
        visibleState: MutableState<*>,
        viewModel: LockscreenViewModel,
        coroutineScope: CoroutineScope,
        colorState: MutableState<*>,
        scrollState: ScrollState
    ) {
        branch = 7
        tertiary = context
        stateHolder = textStyleState
        primary = visibleState
        secondary = viewModel
        quaternary = coroutineScope
        quinary = colorState
        extra = scrollState
    }

    /**
     * Sets branch 6. It takes the same text style, visibility and colour states as the other
     * constructor, but stores the colour state in quaternary and the scope in tertiary.
     */
    constructor(
        textStyleState: MutableState<*>,
        visibleState: MutableState<*>,
        coroutineScope: CoroutineScope,
        viewModel: LockscreenViewModel,
        colorState: MutableState<*>,
        reviewStateStore: ReviewStateStore,
        eventPreferences: EventPreferences
    ) {
        branch = 6
        stateHolder = textStyleState
        primary = visibleState
        tertiary = coroutineScope
        secondary = viewModel
        quaternary = colorState
        quinary = reviewStateStore
        extra = eventPreferences
    }

    override fun invoke() {
        when (branch) {
            6 -> {
                val textStyleState = (stateHolder as MutableState<TextStyle>)
                // Restores the 32sp style using the colour held in the colour state, then hides
                // the view through primary.
                textStyleState.value = AppFonts.typography.body1Regular.copy(color = (quaternary as MutableState<Color>).value, fontSize = 32.sp)
                (primary as MutableState<Boolean>).value = false
                val coroutineScope = (tertiary as CoroutineScope)
                val reviewStateStore = (quinary as ReviewStateStore)
                // Each counter job and quiz mode is a separate launch. Nothing here waits for one
                // job before starting the next.
                coroutineScope.launch { IncrementCounterCoroutine(reviewStateStore) }
                val eventPreferences = (extra as EventPreferences)
                coroutineScope.launch { IncrementCounterSuspend(eventPreferences) }
                val viewModel = (secondary as LockscreenViewModel)
                // Quiz mode is launched in viewModelScope rather than the passed scope, so
                // cancelling the passed scope does not cancel it.
                viewModel.viewModelScope.launch(block = QuizModeCoroutine(viewModel))
            }
            else -> {
                // The analytics event is logged before any state changes.
                val analytics = FirebaseAnalytics.getInstance(tertiary as Context)
                val bundle = Bundle()
                bundle.putString("lkscreen_component", "click_previousbtn")
                analytics.logEvent("click_cardview", bundle)
                val textStyleState = (stateHolder as MutableState<TextStyle>)
                textStyleState.value = AppFonts.typography.body1Regular.copy(color = (quinary as MutableState<Color>).value, fontSize = 32.sp)
                (primary as MutableState<Boolean>).value = false
                // The index read here is the one left by earlier updateQuizIndex calls, so
                // repeated taps keep stepping backwards.
                val viewModel = (secondary as LockscreenViewModel)
                // Steps back one item, wrapping around to the last one from the first
                var index = if (viewModel.savedTabIndex > 0) {
                    viewModel.savedTabIndex
                } else {
                    viewModel.todayStudyWords?.size ?: 10
                }
                // With savedTabIndex 3 the new index is 2. With 0 and five quiz items it is 4.
                // With no item list it falls back to 10 and becomes 9. A negative savedTabIndex is
                // treated like 0.
                index--
                viewModel.updateQuizIndex(index)
                // The scroll starts only after updateQuizIndex has been called with the new index.
                val coroutineScope = (quaternary as CoroutineScope)
                val scrollState = (extra as ScrollState)
                coroutineScope.launch { scrollToStart(scrollState) }
            }
        }
    }
}
