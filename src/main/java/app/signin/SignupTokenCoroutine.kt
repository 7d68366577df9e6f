/*
 * Starts signup only when a token is present: it snapshots the code and provider from Compose
 * state, wraps every input in a CouponListBuilder callback and launches signupCoroutine in the
 * view model's scope. A null token does nothing.
 */
package app.signin

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.prefs.UserRepository
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.signup.SignupViewModel
import coupon.ui.CouponListBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun signupTokenCoroutine(
    token: String?,
    viewModel: SignupViewModel,
    email: String?,
    codeState: MutableState<Any?>,
    providerState: State<Any?>,
    scope: CoroutineScope,
    userInfo: UserRepository,
    agreeState: State<Any?>,
    authRepository: LoadState,
    context: Context
) {
    if (token != null) {
        // Read once here, so later edits to codeState do not change what is sent; a null or
        // non-String value throws.
        val code = codeState.value as String
        val provider = providerState.value as String?
        val callback = CouponListBuilder(
            context,
            codeState,
            agreeState,
            providerState,
            authRepository,
            userInfo,
            viewModel,
            token,
            email,
            scope
        )
        viewModel.viewModelScope.launch { signupCoroutine(viewModel, token, code, email, provider, callback) }
    }
}
