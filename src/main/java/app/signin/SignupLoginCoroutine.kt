/*
 * Continues signup by emitting the tokenState string into viewModel.genderState, reading the
 * stored unique id, then branching on provider: kakao requests the Kakao user with a callback
 * carrying the signup details, null does nothing, and any other provider animates authRepository
 * to page 2.
 */
package app.signin

import kotlinx.coroutines.flow.first
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.manager.KakaoAuthService
import app.prefs.UserRepository
import app.lanrerix.ui.KakaoUserCallback
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.signup.SignupViewModel
import x8.KakaoConfig

suspend fun signupLoginCoroutine(
    viewModel: SignupViewModel,
    userInfo: UserRepository,
    tokenState: MutableState<Any?>,
    providerState: State<Any?>,
    authRepository: LoadState,
    context: Context,
    name: String,
    email: String,
    agreeState: State<Any?>
) {
    viewModel.genderState.emit(tokenState.value as String)
    // first() suspends until the flow emits once; a null or non-String value makes the cast throw.
    val uniqueId = userInfo.uniqueIdFlow.first() as String
    when (val p = providerState.value as String?) {
        "kakao" -> KakaoConfig.requestUser(
            KakaoAuthService.instance(),
            KakaoUserCallback(context, name, uniqueId, viewModel, p, email, agreeState)
        )
        null -> Unit
        else -> authRepository.animateScrollToPage(2, 0.0f)
    }
}
