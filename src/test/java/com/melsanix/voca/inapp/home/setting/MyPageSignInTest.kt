package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navgraph.MainNavGraph
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.kakao.sdk.user.UserApiClient
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** My page signs a guest in with Kakao and stores the signed-in user's info the login loaded. */
@RunWith(RobolectricTestRunner::class)
class MyPageSignInTest {

    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun aKakaoSignInOnMyPageStoresTheUsersInfo() {
        val users = UserRepository(ApplicationProvider.getApplicationContext<Context>().userInfoDataStore)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                // The Kakao account is a known user of the server.
                UserApiClient.instance.loginWithKakaoAccount(it) { token, _ ->
                    standIn.store.newUser("kakao", token!!.idToken, "01012345678", null)
                }
                it.setContent {
                    val nav = rememberNavController()
                    NavHost(nav, "MyPage", builder = MainNavGraph(nav, remember { mutableStateOf(null to null) }))
                }
            }
            ShadowLooper.idleMainLooper()
            val screen = OnScreen(scenario)
            screen.click("카카오로 시작하기")

            // The login stores the token, then loads the user's info after 500 ms on the main
            // looper's clock, which the wait moves on.
            screen.waitUntil("the stored token", 30_000) { runBlocking { users.accessTokenFlow.first() } != null }
            // The server has no e-mail for the user: only My page's sync stores it, as "".
            screen.waitUntil("the stored user info", 30_000) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                runBlocking { users.emailFlow.first() } == ""
            }
        }
    }
}
