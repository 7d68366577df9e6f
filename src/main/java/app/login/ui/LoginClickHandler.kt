/*
 * Starts a Kakao login when invoked as a click handler. It uses the KakaoTalk app flow when
 * UserApiClient reports that flow available for the context, and the Kakao account flow otherwise.
 * The same viewModel is passed as both the primary and the secondary view model of the callback.
 */
package app.login.ui

import android.content.Context
import androidx.navigation.NavController
import app.prefs.UserRepository
import com.kakao.sdk.user.UserApiClient
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

class LoginClickHandler(
    private val context: Context,
    private val viewModel: LoginViewModel,
    private val requiresAuth: Boolean,
    private val navController: NavController?,
    private val scope: CoroutineScope,
    private val authRepository: UserRepository,
) : () -> Unit {

    override fun invoke() {
        UserApiClient.instance
        // Picks one of the two Kakao login flows depending on availability
        if (UserApiClient.instance.isKakaoTalkLoginAvailable(context)) {
            // The context-last constructor gives this flow a token-first callback, while the
            // account flow below gets the error-first one.
            UserApiClient.instance.loginWithKakaoTalk(context, KakaoLoginCallback(viewModel,
                requiresAuth, navController, scope, authRepository, viewModel, context))
        } else {
            UserApiClient.instance.loginWithKakaoAccount(context, KakaoLoginCallback(context, viewModel,
                requiresAuth, navController, scope, authRepository, viewModel))
        }
    }
}
