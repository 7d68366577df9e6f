package app.signin

import androidx.compose.runtime.State
import app.prefs.UserRepository
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.flow.first

/**
 * Submits a signup only when both the puid and the email are non-null. Otherwise it returns
 * without calling the view model.
 */
suspend fun SignupSubmitCoroutine(
    authService: UserRepository,
    puidState: State<String?>,
    email: String?,
    viewModel: SignupViewModel,
    password: String?,
    nameState: State<String?>,
) {
    // Reads only the first emitted value and suspends until one is available.
    val uniqueId: String? = authService.uniqueIdFlow.first()
    val currentPuid = puidState.value
    if (currentPuid != null
        && email != null
    ) {
        viewModel.signUp(
            email = email,
            puid = currentPuid,
            targetNickname = nameState.value,
            uniqueId = if (uniqueId.isNullOrEmpty()) null else uniqueId,
            phoneNumber = password,
            loginType = null,
            ceoCode = null,
            referrerCode = null
        )
    }
}
