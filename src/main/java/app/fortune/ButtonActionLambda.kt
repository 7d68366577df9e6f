/*
 * Packs several button click handlers into one no-argument function object. Each constructor fills
 * eight untyped slots plus a branch number, and invoke casts the slots back to the types that
 * branch expects. Branch 0 stamps the current date and starts a share flow. Branch 1 launches the
 * lock-screen timer and reminder-clearing coroutines, and branch 3 launches the signup submit
 * coroutine. Branch 4 marks a quiz option as selected and disables its siblings, and any other
 * branch value does nothing.
 */
package app.fortune

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.horoscope.HoroscopeShareInfo
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import app.signin.SignupSubmitCoroutine
import com.melsanix.voca.inapp.home.setting.ClearReminderPrefsCoroutine
import com.melsanix.voca.inapp.home.setting.LockScreenTimerJob
import com.melsanix.voca.inapp.home.setting.SettingViewModel
import com.melsanix.voca.inapp.signup.SignupViewModel
import com.melsanix.voca.lockscreen.QuizPhase
import com.melsanix.voca.lockscreen.SelectionState
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ButtonActionLambda : () -> Unit {
    /**
     * Selects the case in invoke. The dedicated constructors set 1 or 3, the general constructor
     * accepts any value, and a value with no case makes invoke a no-op.
     */
    private var branch: Int = 0
    /**
     * The slots hold different objects in each branch. A slot must hold the type its branch casts
     * it to, or invoke throws ClassCastException.
     */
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

    /**
     * Stores its arguments under their own slot names. It types stateHolder as a MutableState,
     * which branch 3 casts to String, and secondary as a State, which branch 1 casts to
     * LockscreenSettingsStore. So only branches 0 and 4 work when built through this constructor.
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
                // The formatted date is written to the state first and then read back, so the
                // state and the shared day value hold the same string.
                val dateState = (stateHolder as MutableState<String>)
                dateState.value = (primary as SimpleDateFormat).format(Calendar.getInstance().time)
                // A null thumbnail or title becomes an empty string and a null month becomes 0, so
                // the share call always gets non-null values.
                shareCacheLink(
                    context = (tertiary as Context),
                    image = ((quaternary as State<*>).value as HoroscopeShareInfo?)?.thumbnail.orEmpty(),
                    title = ((quinary as State<*>).value as String?).orEmpty(),
                    month = (secondary as State<*>).value as Int? ?: 0,
                    day = dateState.value,
                    onShareHandler = LauncherIntentAction(extra as ManagedActivityResultLauncher<Intent, *>, 1),
                )
            }
            1 -> {
                val coroutineScope = (primary as CoroutineScope)
                val settingsStore = (secondary as LockscreenSettingsStore)
                val context = (tertiary as Context)
                val sheetState = (quaternary as ModalBottomSheetState)
                val userRepository = (quinary as UserRepository)
                val settingState = (stateHolder as MutableState<Boolean>)
                val viewModel = (extra as SettingViewModel)
                // Both jobs are launched in the same scope without joining, so the
                // reminder-clearing coroutine does not wait for the timer job to finish.
                coroutineScope.launch(block = LockScreenTimerJob(settingsStore, context, sheetState, userRepository, settingState, viewModel))
                coroutineScope.launch { ClearReminderPrefsCoroutine(context, settingsStore)() }
            }
            3 -> {
                val coroutineScope = (primary as CoroutineScope)
                val userRepository = (tertiary as UserRepository)
                // The input state arrives as a MutableState, but only its read-only view is
                // needed. Both this state and the result state are cast to hold nullable strings.
                val inputState = (secondary as State<*>)
                val firstText = (stateHolder as String)
                val viewModel = (quinary as SignupViewModel)
                val secondText = (extra as String)
                val resultState = (quaternary as State<*>)
                coroutineScope.launch { SignupSubmitCoroutine(userRepository, inputState as State<String?>, firstText, viewModel, secondText, resultState as State<String?>)() }
            }
            4 -> {
                val selectionState = (stateHolder as MutableState<SelectionState>)
                // Only an option still in Default reacts, so tapping an option that is already
                // Selected or Disabled changes nothing.
                if (selectionState.value == SelectionState.Default) {
                    (secondary as MutableState<QuizPhase>).value = QuizPhase.Answer
                    (primary as (Int) -> Unit).invoke(12)
                    (tertiary as (Int) -> Unit).invoke(0)
                    // Example: tapping option A while B is Selected and C and D are Default leaves
                    // A Selected, B Disabled, and C and D Default.
                    val selected = SelectionState.Selected
                    selectionState.value = selected
                    // Any other option that was selected becomes disabled
                    val firstOther = (quaternary as MutableState<SelectionState>)
                    val disabled = SelectionState.Disabled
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
        }
    }

}
