/*
 * Runs the logout sequence as a suspend function: it resets auto-play, stops the lock screen
 * service, shuts down the ChannelIO session, then signs out through the SDK that matches the
 * stored social login type. The login type is read once, as the first value of the repository's
 * flow, so invoke must be called from a coroutine. The Google and Kakao sign-outs hand their
 * results to callback objects built from the same scope, context and navigation controller, while
 * the Apple branch launches its redirect action in that scope.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import kotlinx.coroutines.flow.first
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.melsanix.voca.service.LockScreenService
import com.dordavel.channel.plugin.android.ChannelIO
import com.kakao.sdk.user.UserApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository

class LogoutAction(
    private val accountService: LockscreenSettingsStore,
    private val context: Context,
    private val userProfile: UserRepository,
    private val scope: CoroutineScope,
    private val navController: NavController
) {

    suspend operator fun invoke() {
        // Auto-play is set back to true first, before any service or SDK call runs.
        accountService.setAutoPlay(true)

        // 0. 잠금화면 서비스 중지
        context.stopService(Intent(context, LockScreenService::class.java))

        // 1. 채널톡 세션 종료
        ChannelIO.shutdown()

        // 2. 로그인 방식별 SDK 로그아웃 실행
        when (userProfile.snsTypeFlow.first()) {
            "google" -> {
                // 구글 로그아웃
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()
                // The client is built from the default sign-in options plus email, and signOut
                // returns a task whose completion goes to the listener.
                val googleSignInClient = GoogleSignIn.getClient(context, gso)
                googleSignInClient.signOut().addOnCompleteListener(
                    SettingTaskCompleteListener(scope, context, navController, 0)
                )
            }

            "apple" -> {
                // 애플 로그아웃
                scope.launch {
                    (SettingLoginRedirectAction(context, scope, navController, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }

            "kakao" -> {
                // 카카오 로그아웃
                UserApiClient.instance.logout(
                    CollectStateEffect(scope, context, navController, 0)
                )
            }
        }
    }
}
