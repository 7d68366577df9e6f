/*
 * Suspending sign-up step that reads the stored unique id once. It then calls viewModel.signUp
 * only when both the puid state and email are non-null, and does nothing otherwise.
 */
package app.signin

import androidx.compose.runtime.State
import app.prefs.UserRepository
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class SignupSubmitCoroutine(
    private val authService: UserRepository,
    private val puidState: State<*>,
    private val email: String?,
    private val viewModel: SignupViewModel,
    private val password: String?,
    private val nameState: State<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // first() waits for a single emission and then stops collecting, so later changes to the id
    // are not seen.
    val uniqueId: String? = authService.uniqueIdFlow.first()
    // A non-null value that is not a String in puidState or nameState makes these casts throw.
    val currentPuid = puidState.value as String?
    if (currentPuid != null
        && email != null
    ) {
        // A unique id that is null or empty is sent as a null identifier.
        viewModel.signUp(
            email = email,
            token = currentPuid,
            nickname = nameState.value as String?,
            identifier = if (uniqueId.isNullOrEmpty()) null else uniqueId,
            phone = password,
            sns = "",
            password = null,
            birthday = null,
            identityKey = null
        )
    }
}
}
