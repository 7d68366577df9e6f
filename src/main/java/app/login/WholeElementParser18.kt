package app.login

import com.melsanix.voca.inapp.login.LoginViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run in the view model's scope after a Kakao login was accepted: loads the user's info.
 */
class WholeElementParser18(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadUserInfo(viewModel)
    }
}
