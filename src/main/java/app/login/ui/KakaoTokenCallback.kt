/*
 * Continues a Kakao login once Kakao has issued its OAuth token: handleKakaoToken asks
 * UserApiClient for the user's profile, and the KakaoTokenCallback it passes carries the ID token
 * and navigation state on to the server login in invoke.
 */
package app.login.ui

import android.content.Context
import android.util.Log
import androidx.navigation.NavController
import app.login.KakaoSignInCallback
import app.prefs.UserRepository
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Answer of the Kakao user request after a Kakao login: logs in to the server with the Kakao ID
 * token and hands the server's answer to [KakaoSignInCallback] (sign-up, permission check or Home).
 */
class KakaoTokenCallback(
    private val context: Context,
    private val viewModel: LoginViewModel,
    private val idToken: String,
    private val scope: CoroutineScope,
    private val userRepository: UserRepository,
    private val hasPermissions: Boolean,
    private val controller: NavController?,
    private val token: OAuthToken,
    private val loginViewModel: LoginViewModel,
) : (User?, Throwable?) -> Unit {

    override fun invoke(user: User?, error: Throwable?) {
        // A failed profile request is only logged; no server login is made and nothing further
        // runs from here.
        if (error != null) {
            Log.d("AuthViewModel", "사용자 정보 요청 실패 $error")
            return
        }
        // The User itself is not read; the server gets the ID token taken from the OAuth token,
        // with "kakao" as the SNS type.
        viewModel.login(
            idToken,
            "kakao",
            KakaoSignInCallback(scope, hasPermissions, controller, token, context, userRepository, loginViewModel)
        )
    }
}

fun handleKakaoToken(token: OAuthToken, viewModel: LoginViewModel, hasPermissions: Boolean, controller: NavController?, scope: CoroutineScope, userRepository: UserRepository,
                     loginViewModel: LoginViewModel, context: Context
) {
    // A token without an ID token makes no profile request, so the login goes no further.
    token.idToken?.let { idToken ->
        UserApiClient.instance.me(
            KakaoTokenCallback(context, viewModel, idToken, scope, userRepository, hasPermissions, controller, token, loginViewModel)
        )
    }
    // 로그인 성공
    Log.d("AuthViewModel", "로그인 성공")
}
