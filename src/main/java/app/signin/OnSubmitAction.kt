/*
 * Handles the submit tap. It always starts notificationSettingsCoroutine in the background. It
 * then checks two string states, either starting the lock screen service and moving to the
 * category setup or launching signupCompletionCoroutine. The check does not wait for the
 * notification coroutine, because launch returns at once.
 */
package app.signin

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.prefs.NotificationFlagStore
import app.prefs.UserRepository
import app.reminder.ReminderHelper
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OnSubmitAction(
    private val coroutineScope: CoroutineScope,
    private val contextWrapper: Context,
    private val uiStateOwner: NavController?,
    private val userPrefs: UserRepository,
    private val snsTypeState: MutableState<Boolean>,
    private val errorMessageState: NotificationFlagStore,
    private val isRequiredTermsAgreed: State<String?>,
    private val errorMessage: State<String?>,
    private val nicknameState: LoadState,
    private val signupViewModel: String,
    private val signupLauncher: SignupViewModel
) : () -> Unit {
    override operator fun invoke() {
        coroutineScope.launch {
            notificationSettingsCoroutine(userPrefs, snsTypeState, errorMessageState)
        }
        // First value set and second empty: go straight to the category setup.
        if (!isRequiredTermsAgreed.value.isNullOrEmpty() && errorMessage.value.isNullOrEmpty()) {
            ReminderHelper.startLockScreenService(contextWrapper, coroutineScope)
            uiStateOwner?.navigate("StudyCategorySetting")
            return
        }
        // errorMessage and isRequiredTermsAgreed fill the snsSignupLauncher and kakaoLoginLauncher
        // parameters of signupCompletionCoroutine, in that order.
        coroutineScope.launch {
            signupCompletionCoroutine(
                userPrefs, contextWrapper, nicknameState, signupViewModel, signupLauncher, errorMessage, isRequiredTermsAgreed
            )
        }
    }
}
