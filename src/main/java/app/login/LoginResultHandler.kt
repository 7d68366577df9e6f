/*
 * Receives the Kakao login callback as a function of an optional token and an optional error. A
 * token goes to handleKakaoToken together with every stored dependency. An error is shown as a
 * short toast of its localized message and is also logged. The private errorFirst flag is fixed by
 * which public constructor is used, and it only matters when both arguments are non-null. When
 * both are null, nothing happens.
 */
package app.login

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.navigation.NavController
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import com.kakao.sdk.auth.model.OAuthToken
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

class LoginResultHandler private constructor(
    private val errorFirst: Boolean,
    private val viewModel: LoginViewModel,
    private val goHome: Boolean,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val authRepo: UserRepository,
    private val helper: LockscreenSettingsStore,
    private val context: Context
) : (OAuthToken?, Throwable?) -> Unit {

    /**
     * In the context-last form errorFirst is false, so a token is handled even when an error is
     * also given.
     */
    constructor(
        viewModel: LoginViewModel,
        goHome: Boolean,
        navController: NavController,
        scope: CoroutineScope,
        authRepo: UserRepository,
        helper: LockscreenSettingsStore,
        context: Context
    ) : this(false, viewModel, goHome, navController, scope, authRepo, helper, context)

    // Created with the context first, this handler checks the error before the token.
    constructor(
        context: Context,
        viewModel: LoginViewModel,
        goHome: Boolean,
        navController: NavController,
        scope: CoroutineScope,
        authRepo: UserRepository,
        helper: LockscreenSettingsStore
    ) : this(true, viewModel, goHome, navController, scope, authRepo, helper, context)

    /**
     * Example: with both token and error non-null, a context-first handler only shows the toast,
     * and a context-last handler only calls handleKakaoToken.
     */
    override fun invoke(token: OAuthToken?, error: Throwable?) {
        if (errorFirst) {
            if (error != null) {
                Toast.makeText(context, error.localizedMessage, Toast.LENGTH_SHORT).show()
                Log.d("AuthViewModel", "로그인 실패 + $error")
            } else if (token != null) {
                handleKakaoToken(token, viewModel, goHome, navController, scope, authRepo, helper, context)
            }
        } else {
            if (token != null) {
                handleKakaoToken(token, viewModel, goHome, navController, scope, authRepo, helper, context)
            } else if (error != null) {
                Toast.makeText(context, error.localizedMessage, Toast.LENGTH_SHORT).show()
                Log.d("AuthViewModel", "로그인 실패 + $error")
            }
        }
    }
}
