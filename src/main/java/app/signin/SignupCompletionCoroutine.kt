/*
 * Finishes sign-up from stored account data. It reads the nickname check, unique id and user
 * index, waiting for one emission from each flow. When the check is true, it passes q_2.Z's result
 * and these values in a KakaoUserCallback to KakaoConfig.verifyAndAuthenticateKakao. Otherwise it
 * scrolls the pager back to page 1.
 */
package app.signin

import android.content.Context
import androidx.compose.runtime.State
import app.kakao.KakaoConfig
import app.manager.KakaoAuthService
import app.prefs.UserRepository
import app.lanrerix.ui.KakaoUserCallback
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlin.jvm.internal.q_2
import kotlinx.coroutines.flow.first

internal suspend fun signupCompletionCoroutine(
    userPrefs: UserRepository,
    contextWrapper: android.content.Context,
    loginExecutor: LoadState,
    signupViewModel: String,
    signupLauncher: SignupViewModel,
    snsSignupLauncher: State<*>,
    kakaoLoginLauncher: State<*>
) {
    // All three values are read before the branch, so each flow must emit even when only the page
    // scroll follows.
    val isNicknameExisting = userPrefs.nicknameCheckFlow.first()
    val uniqueId = userPrefs.uniqueIdFlow.first()
    val userId = userPrefs.userIdxFlow.first()
    // Comparing with true sends both false and null to the page scroll.
    if (isNicknameExisting == true) {
        val packageName = q_2.Z(contextWrapper)
        KakaoConfig.verifyAndAuthenticateKakao(
            KakaoAuthService.get(),
            KakaoUserCallback(signupViewModel, signupLauncher, uniqueId, userId, packageName, snsSignupLauncher, kakaoLoginLauncher)
        )
    } else {
        loginExecutor.animateScrollToPage(1, 0.0f)
    }
}
