/*
 * Opens the Login route in a NavHost on MainActivity, taps the Kakao button and reads the token
 * argument that PermissionCheck was opened with. Before that, each test calls the Kakao SDK
 * itself. One test does this to learn the id token the SDK gives, the other to register that token
 * as a known user in standIn's store.
 */
package app.login

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navgraph.MainNavGraph
import backend.BackendStandInRule
import com.kakao.sdk.user.UserApiClient
import com.melsanix.voca.inapp.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Kakao sign-in from the main graph's Login route: the backend's answer picks where it goes on. */
@RunWith(RobolectricTestRunner::class)
class KakaoLoginTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** Signs in with Kakao on the Login page and returns the token PermissionCheck was opened with. */
    private fun signInWithKakao(): String? {
        // Assigned when the content first composes; it is read only after the waits below, which
        // give that time to happen.
        lateinit var nav: NavHostController
        compose.runOnUiThread {
            compose.activity.setContent {
                nav = rememberNavController()
                NavHost(nav, startDestination = "Login", builder = MainNavGraph(nav, remember { mutableStateOf(null to null) }))
            }
        }
        // runCatching turns a button that isn't shown yet into false, so the wait retries.
        compose.waitUntil(30_000) { runCatching { compose.onNodeWithText("카카오로 시작하기").assertIsDisplayed() }.isSuccess }
        compose.onNodeWithText("카카오로 시작하기").performClick()
        // The session's stores are written on the main looper, which the wait keeps running.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); Thread.sleep(10); nav.currentDestination?.route == "PermissionCheck/{token}" }
        // The !! fail the test if the back-stack entry has no arguments.
        return nav.currentBackStackEntry!!.arguments!!.getString("token")
    }

    @Test
    fun aNewKakaoAccountGoesOnToSignUpWithItsToken() {
        var kakao: String? = null
        // kakao is read before signInWithKakao runs, so this callback must already have run. The
        // test relies on the page getting the same id token.
        UserApiClient.instance.loginWithKakaoAccount(compose.activity) { token, _ -> kakao = token!!.idToken }
        assertEquals(kakao, signInWithKakao())
    }

    @Test
    fun aKnownKakaoAccountGoesOnSignedIn() {
        UserApiClient.instance.loginWithKakaoAccount(compose.activity) { token, _ ->
            standIn.store.newUser("kakao", token!!.idToken, "01012345678", null)
        }
        assertEquals("kakao", signInWithKakao())
    }
}
