/*
 * Turns signup start into a no-argument callback that launches signupTokenCoroutine in the
 * captured scope on each call, hands it that same scope, and returns at once.
 */
package app.signin

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.prefs.UserRepository
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignupLaunchLambda(
    private val context: Context,
    private val codeState: MutableState<Any?>,
    private val providerState: State<Any?>,
    private val agreeState: State<Any?>,
    private val authRepository: LoadState,
    private val userInfo: UserRepository,
    private val viewModel: SignupViewModel,
    private val token: String?,
    private val email: String?,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Arguments are positional, so their order must follow signupTokenCoroutine's parameter
        // list, not this constructor.
        scope.launch { signupTokenCoroutine(token, viewModel, email, codeState, providerState, scope, userInfo, agreeState, authRepository, context) }
    }
}
