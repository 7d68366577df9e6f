/*
 * A no-argument callback that either launches the signup-sheet coroutine or starts loading the
 * first money bag for the lock screen, depending on which constructor built it. Constructor
 * arguments are kept in anonymous slots and cast back in invoke(), so each constructor's slot
 * order must match the casts in its branch. Both branches start their work only through
 * scope.launch, so invoke() returns at once and the work is tied to that scope's lifetime.
 */
package app.signin

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.fortune.CashRequestAction
import app.prefs.UserRepository
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.signup.SignupViewModel
import com.melsanix.voca.lockscreen.LoadFirstMoneyBagCoroutine
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// mode 0: 회원가입 시트 코루틴 실행, mode 1: 잠금화면 토큰 처리
class OnboardingCallback private constructor(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val dataStore: UserRepository,
    private val slot0: Any?,
    private val slot1: Any?,
    private val slot2: Any?,
    private val slot3: Any?,
    private val slot4: Any?,
    private val slot5: Any?,
    private val slot6: Any?,
) : () -> Unit {

    /**
     * Slots in order are viewModel, moneyBagId, context, then the category, type and goal states
     * and the loading-dialog flag. The last five are passed into CashRequestAction.
     */
    constructor(
        viewModel: LockscreenViewModel,
        moneyBagId: State<String?>,
        scope: CoroutineScope,
        context: Context,
        dataStore: UserRepository,
        selectedCategory: State<String>,
        selectedType: State<String>,
        selectedGoal: State<String>,
        isLoadingDialogVisible: MutableState<Boolean>,
    ) : this(
        1,
        scope,
        dataStore,
        viewModel,
        moneyBagId,
        context,
        selectedCategory,
        selectedType,
        selectedGoal,
        isLoadingDialogVisible,
    )

    /**
     * Slots in order are sheetState, the four texts in order, then session and signupViewModel.
     * invoke() places session between firstText and secondText when building SignupSheetCoroutine.
     */
    constructor(
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        dataStore: UserRepository,
        firstText: String,
        session: LoadState,
        secondText: String,
        signupViewModel: SignupViewModel,
        thirdText: String,
        fourthText: String,
    ) : this(
        0,
        scope,
        dataStore,
        sheetState,
        firstText,
        secondText,
        thirdText,
        fourthText,
        session,
        signupViewModel,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any mode other than 0 takes the lock-screen branch, and the constructors only ever set 1
        // there.
        when (mode) {
            0 -> {
                scope.launch(
                    block = SignupSheetCoroutine(
                        slot0 as ModalBottomSheetState,
                        dataStore,
                        slot1 as String,
                        slot5 as LoadState,
                        scope,
                        slot2 as String,
                        slot6 as SignupViewModel,
                        slot3 as String,
                        slot4 as String,
                    )
                )
            }

            else -> {
                (slot1 as State<String?>).value?.let { token ->
                    val viewModel = slot0 as LockscreenViewModel
                    // A null moneyBagId value skips the load, and so does an ongoing load, so
                    // repeated calls made while loading start no second request. The id is read
                    // when the callback runs, not when it was built.
                    if (!viewModel.isLoadingState.value) { // 로딩 중이 아닐 때만 실행
                        // Runs the money-bag load in the given scope without blocking the calling thread.
                        scope.launch(
                            block = LoadFirstMoneyBagCoroutine(
                                viewModel = viewModel,
                                moneyBagId = token,
                                onButtonActionLambda = CashRequestAction(
                                    scope,
                                    slot2 as Context,
                                    dataStore,
                                    slot3 as State<String>,
                                    slot4 as State<String>,
                                    slot5 as State<String>,
                                    slot6 as MutableState<Boolean>,
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
