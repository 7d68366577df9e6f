/*
 * Handles the result of a Kakao login. A received token goes to handleKakaoToken together with the
 * view models, navigation, scope and repository, while an error produces a toast and a debug log.
 * The private constructor stores a kind flag, and the two public constructors differ only in where
 * context sits in the parameter list; that position selects the kind. Both kinds behave the same
 * when exactly one of token and error is non-null. They differ only when both are set, and nothing
 * happens when both are null.
 */
package app.login.ui

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.navigation.NavController
import app.prefs.UserRepository
import com.kakao.sdk.auth.model.OAuthToken
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

// kind 0 looks at the token first, kind 1 at the error first
class KakaoLoginCallback private constructor(
    private val kind: Int,
    private val context: Context,
    private val viewModel: LoginViewModel,
    private val autoLogin: Boolean,
    private val navController: NavController?,
    private val scope: CoroutineScope,
    private val authRepository: UserRepository,
    private val secondaryViewModel: LoginViewModel,
) : (OAuthToken?, Throwable?) -> Unit {

    /**
     * The context-first signature selects kind 1, so the error wins when both arguments are
     * present.
     */
    constructor(
        context: Context,
        viewModel: LoginViewModel,
        autoLogin: Boolean,
        navController: NavController?,
        scope: CoroutineScope,
        authRepository: UserRepository,
        secondaryViewModel: LoginViewModel,
    ) : this(
        1,
        context,
        viewModel,
        autoLogin,
        navController,
        scope,
        authRepository,
        secondaryViewModel,
    )

    /**
     * The context-last signature selects kind 0, so the token wins when both arguments are
     * present.
     */
    constructor(
        viewModel: LoginViewModel,
        autoLogin: Boolean,
        navController: NavController?,
        scope: CoroutineScope,
        authRepository: UserRepository,
        secondaryViewModel: LoginViewModel,
        context: Context,
    ) : this(
        0,
        context,
        viewModel,
        autoLogin,
        navController,
        scope,
        authRepository,
        secondaryViewModel,
    )

    override fun invoke(token: OAuthToken?, error: Throwable?) {
        when (kind) {
            // Any kind other than 0 falls through to the else branch and takes the error-first
            // path.
            0 -> {
                if (token != null) {
                    handleKakaoToken(token, viewModel, autoLogin, navController, scope, authRepository, secondaryViewModel, context)
                } else if (error != null) {
                    Toast.makeText(context, "로그인 실패 + $error", Toast.LENGTH_SHORT).show()
                    Log.d("AuthViewModel", "로그인 실패 + $error")
                }
            }
            else -> {
                if (error != null) {
                    Toast.makeText(context, "로그인 실패 + $error", Toast.LENGTH_SHORT).show()
                    Log.d("AuthViewModel", "로그인 실패 + $error")
                } else if (token != null) {
                    handleKakaoToken(token, viewModel, autoLogin, navController, scope, authRepository, secondaryViewModel, context)
                }
            }
        }
    }
}
