package app.fortune

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.banner.UiActionTask
import app.cash.CashHelper
import app.horoscope.HoroscopeShareInfo
import app.prefs.EventPreferences
import app.prefs.LockscreenSettingsStore
import app.prefs.ReviewStateStore
import app.prefs.UserRepository
import app.signin.SignupSubmitCoroutine
import app.theme.AppFonts
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.melsanix.voca.inapp.home.setting.ClearReminderPrefsCoroutine
import com.melsanix.voca.inapp.home.setting.LockScreenTimerJob
import com.melsanix.voca.inapp.home.setting.SaveSettingAction
import com.melsanix.voca.inapp.home.setting.SettingViewModel
import com.melsanix.voca.inapp.signup.SignupViewModel
import com.melsanix.voca.lockscreen.GetCashJob
import com.melsanix.voca.lockscreen.GetCashResultJob
import com.melsanix.voca.lockscreen.IncrementCounterCoroutine
import com.melsanix.voca.lockscreen.IncrementCounterSuspend
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.QuizModeCoroutine
import com.melsanix.voca.lockscreen.QuizPhase
import com.melsanix.voca.lockscreen.scrollToStart
import com.melsanix.voca.lockscreen.SelectionState
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Single callable that runs one of several click actions, chosen by branch. The eight untyped
 * fields hold a different type in each branch, and invoke casts them back. A field filled with the
 * wrong type therefore fails with ClassCastException only when the action runs.
 */
internal class ButtonActionLambda : () -> Unit {
    /**
     * Each constructor sets this. The values 0 and 4 can only come from the general constructor.
     * The value 7, and any value outside 0 to 6, runs the else branch.
     */
    private var branch: Int = 0
    private var primary: Any? = null
    private var secondary: Any? = null
    private var tertiary: Any? = null
    private var quaternary: Any? = null
    private var quinary: Any? = null
    private var stateHolder: Any? = null
    private var extra: Any? = null

    constructor(
        context: Context,
        sheetState: ModalBottomSheetState,
        settingState: MutableState<*>,
        settingsStore: LockscreenSettingsStore,
        userRepository: UserRepository,
        viewModel: SettingViewModel,
        coroutineScope: CoroutineScope
    ) {
        branch = 1
        primary = coroutineScope
        secondary = settingsStore
        tertiary = context
        quaternary = sheetState
        quinary = userRepository
        stateHolder = settingState
        extra = viewModel
    }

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

    constructor(
        tokenState: State<*>,
        viewModel: SettingViewModel,
        emailState: MutableState<*>,
        context: Context,
        coroutineScope: CoroutineScope,
        userRepository: UserRepository,
        navController: NavController
    ) {
        branch = 2
        secondary = tokenState
        primary = viewModel
        stateHolder = emailState
        tertiary = context
        quaternary = coroutineScope
        quinary = userRepository
        extra = navController
    }

    /**
     * General form: the caller picks the branch and must place each value in the field that branch
     * casts. Branch 0 expects primary as a SimpleDateFormat, tertiary as a Context, stateHolder as
     * the date string, secondary as gems, quaternary as cached share info, quinary as tips and
     * extra as the launcher.
     */
    constructor(
        primary: Any?,
        tertiary: Any?,
        stateHolder: MutableState<*>,
        secondary: State<*>,
        quaternary: State<*>,
        quinary: State<*>,
        extra: Any?,
        branch: Int
    ) {
        this.branch = branch
        this.primary = primary
        this.tertiary = tertiary
        this.stateHolder = stateHolder
        this.secondary = secondary
        this.quaternary = quaternary
        this.quinary = quinary
        this.extra = extra
    }

    constructor(
        coroutineScope: CoroutineScope,
        context: Context,
        userRepository: UserRepository,
        firstState: State<*>,
        secondState: State<*>,
        thirdState: State<*>,
        resultState: MutableState<*>
    ) {
        branch = 5
        primary = coroutineScope
        tertiary = context
        extra = userRepository
        secondary = firstState
        quaternary = secondState
        quinary = thirdState
        stateHolder = resultState
    }

    constructor(
        coroutineScope: CoroutineScope,
        userRepository: UserRepository,
        inputState: MutableState<*>,
        firstText: String,
        viewModel: SignupViewModel,
        secondText: String,
        resultState: MutableState<*>
    ) {
        branch = 3
        primary = coroutineScope
        tertiary = userRepository
        secondary = inputState
        stateHolder = firstText
        quinary = viewModel
        extra = secondText
        quaternary = resultState
    }

    override fun invoke() {
        when (branch) {
            0 -> {
                val todayState = (stateHolder as MutableState<String>)
                // The date is formatted at click time and stored before it is read back, so the
                // share carries the date of the tap, not one captured when the lambda was built.
                val todayStr = (primary as SimpleDateFormat).format(Calendar.getInstance().time)
                todayState.value = todayStr
                // Missing values fall back to 0 gems and to an empty category and tips, instead of
                // skipping the share.
                val gems = (secondary as State<Int?>).value ?: 0
                val info = (quaternary as State<HoroscopeShareInfo?>).value
                val catId = info?.thumbnail ?: ""
                val tips = (quinary as State<String?>).value ?: ""
                val day = todayState.value
                shareCacheLink(tertiary as Context, catId, tips, gems, day, LauncherIntentAction(extra as ManagedActivityResultLauncher<Intent, *>, 3))
            }
            1 -> {
                val coroutineScope = (primary as CoroutineScope)
                val settingsStore = (secondary as LockscreenSettingsStore)
                val context = (tertiary as Context)
                val sheetState = (quaternary as ModalBottomSheetState)
                val userRepository = (quinary as UserRepository)
                val settingState = (stateHolder as MutableState<Boolean>)
                val viewModel = (extra as SettingViewModel)
                // Both launches start at once and run concurrently; nothing here orders the timer
                // job before the reminder cleanup.
                coroutineScope.launch(block = LockScreenTimerJob(settingsStore, context, sheetState, userRepository, settingState, viewModel))
                coroutineScope.launch { ClearReminderPrefsCoroutine(context, settingsStore)() }
            }
            2 -> {
                val token = (secondary as State<String?>).value
                // Without a token the tap does nothing.
                if (token != null) {
                    val viewModel = (primary as SettingViewModel)
                    val email = (stateHolder as MutableState<String?>).value
                    val context = (tertiary as Context)
                    val coroutineScope = (quaternary as CoroutineScope)
                    val userRepository = (quinary as UserRepository)
                    val navController = (extra as NavController)
                    // Runs in the view model's scope, so it lives as long as the view model. The
                    // passed coroutine scope only goes to the follow-up task.
                    viewModel.viewModelScope.launch(block = SaveSettingAction(viewModel, token, email, UiActionTask(context, coroutineScope, userRepository, navController, 7)))
                }
            }
            3 -> {
                val coroutineScope = (primary as CoroutineScope)
                val userRepository = (tertiary as UserRepository)
                val inputState = (secondary as State<*>)
                val firstText = (stateHolder as String)
                val viewModel = (quinary as SignupViewModel)
                val secondText = (extra as String)
                // In this branch quaternary holds the result state and secondary holds the input
                // state.
                val resultState = (quaternary as State<*>)
                coroutineScope.launch { SignupSubmitCoroutine(userRepository, inputState as State<String?>, firstText, viewModel, secondText, resultState as State<String?>) }
            }
            4 -> {
                val selectionState = (stateHolder as MutableState<SelectionState>)
                // Acts only while this option is still Default, so a second tap on an answered
                // option changes nothing.
                if (selectionState.value == SelectionState.Default) {
                    (secondary as MutableState<QuizPhase>).value = QuizPhase.Answer
                    (primary as (Int) -> Unit).invoke(12)
                    (tertiary as (Int) -> Unit).invoke(0)
                    val selected = SelectionState.Selected
                    selectionState.value = selected
                    // Any other option that was selected becomes disabled
                    val firstOther = (quaternary as MutableState<SelectionState>)
                    val disabled = SelectionState.Disabled
                    // Only options currently Selected become Disabled; options still in Default
                    // keep their state.
                    if (firstOther.value == selected) {
                        firstOther.value = disabled
                    }
                    val secondOther = (quinary as MutableState<SelectionState>)
                    if (secondOther.value == selected) {
                        secondOther.value = disabled
                    }
                    val thirdOther = (extra as MutableState<SelectionState>)
                    if (thirdOther.value == selected) {
                        thirdOther.value = disabled
                    }
                }
            }
            5 -> {
                val coroutineScope = (primary as CoroutineScope)
                val userRepository = (extra as UserRepository)
                val firstState = (secondary as State<*>)
                // launch returns at once, so the cash request, the log and the result job below
                // are not ordered after GetCashJob finishes.
                coroutineScope.launch(block = GetCashJob(firstState, userRepository))
                CashHelper.requestCash(tertiary as Context, coroutineScope)
                Firebase.crashlytics.log("get_cash")
                val secondState = (quaternary as State<*>)
                val thirdState = (quinary as State<*>)
                val resultState = (stateHolder as MutableState<*>)
                coroutineScope.launch(block = GetCashResultJob(resultState, secondState, thirdState))
            }
            6 -> {
                val textStyleState = (stateHolder as MutableState<TextStyle>)
                // Restores the 32sp style using the colour held in the colour state, then hides
                // the view through primary.
                textStyleState.value = AppFonts.typography.body1Regular.copy(color = (quaternary as MutableState<Color>).value, fontSize = 32.sp)
                (primary as MutableState<Boolean>).value = false
                val coroutineScope = (tertiary as CoroutineScope)
                val reviewStateStore = (quinary as ReviewStateStore)
                coroutineScope.launch { IncrementCounterCoroutine(reviewStateStore) }
                val eventPreferences = (extra as EventPreferences)
                coroutineScope.launch(block = IncrementCounterSuspend(eventPreferences))
                val viewModel = (secondary as LockscreenViewModel)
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
                val viewModel = (secondary as LockscreenViewModel)
                // Steps back one item, wrapping around to the last one from the first
                var index = if (viewModel.savedTabIndex > 0) {
                    viewModel.savedTabIndex
                } else {
                    viewModel.quizItems?.size ?: 10
                }
                // With savedTabIndex 3 the new index is 2. With 0 and five quiz items it is 4.
                // With no item list it falls back to 10 and becomes 9. A negative savedTabIndex is
                // treated like 0.
                index--
                viewModel.updateQuizIndex(index)
                val coroutineScope = (quaternary as CoroutineScope)
                val scrollState = (extra as ScrollState)
                coroutineScope.launch { scrollToStart(scrollState) }
            }
        }
    }

}
