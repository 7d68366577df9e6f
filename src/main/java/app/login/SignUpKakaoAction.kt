/*
 * Acts as a no-argument click handler for the Kakao sign-up entry. It logs an AppsFlyer
 * "sign_up_click" event tagged with the Kakao provider, then passes every injected dependency
 * unchanged to startSocialLogin. The class holds no state of its own beyond these constructor
 * values, so each call repeats the same log-then-login sequence.
 */
package app.login

import android.content.Context
import androidx.navigation.NavController
import com.appsflyer.AppsFlyerLib
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 회원가입 화면(카카오) 클릭 액션
 */
class SignUpKakaoAction(
    private val context: Context,
    private val loginViewModel: LoginViewModel,
    private val skipLogin: Boolean,
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val loginCallbacks: UserRepository,
    private val signUpHelper: LockscreenSettingsStore,
    private val variant: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Both branches run identical code, so the value of variant does not change what happens.
        // A change made to one branch has to be copied to the other to keep them matching.
        when (variant) {
            0 -> {
                val data = hashMapOf<String, Any>("sns" to "kakao")
                AppsFlyerLib.getInstance().logEvent(context, "sign_up_click", data)
                // The event is logged before startSocialLogin is called, so it is recorded even if
                // the login later fails or is cancelled.
                startSocialLogin(
                    context,
                    loginViewModel,
                    skipLogin,
                    navController,
                    coroutineScope,
                    loginCallbacks,
                    signUpHelper,
                )
            }
            else -> {
                // Same event name and provider tag as the 0 branch.
                val data = hashMapOf<String, Any>("sns" to "kakao")
                AppsFlyerLib.getInstance().logEvent(context, "sign_up_click", data)
                startSocialLogin(
                    context,
                    loginViewModel,
                    skipLogin,
                    navController,
                    coroutineScope,
                    loginCallbacks,
                    signUpHelper,
                )
            }
        }
    }
}
