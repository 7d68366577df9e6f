package app.signin

import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends a sign-up (`/auth/sign/{sns}`) with the view model's values, showing the loading state
 * meanwhile, and emits the reply into [SignupViewModel.tokenState].
 */
class SignupFlow(
    private val viewModel: SignupViewModel,
    private val gender: String?,
    private val token: String,
    private val sns: String,
    private val email: String?,
    private val nickname: String?,
    private val password: String?,
    private val phone: String?,
    private val birthday: String?,
    private val identifier: String?,
    private val identityKey: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingHelper.isLoading.value = true
        try {
            // updateUserProfile hands its arguments to signWithRoute in this order: token, route,
            // unique id, then its fifth (the phone) before its fourth (the friend code), auth idx,
            // sign route, device uid, birthday, birth year, gender.
            val response = viewModel.repository.updateUserProfile(
                token, sns, identifier, nickname, phone, identityKey?.toIntOrNull(), password, null, birthday, email, gender
            )
            viewModel.tokenState.emit(response)
        } finally {
            viewModel.loadingHelper.isLoading.value = false
        }
    }
}
