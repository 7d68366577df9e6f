package app.signin

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navgraph.MainNavGraph
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The sign-up pages of the main graph's Signup route: terms, referral code, phone verification. */
@RunWith(RobolectricTestRunner::class)
class SignupPagesTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) = compose.waitUntil(30_000) {
        ShadowLooper.idleMainLooper(); Thread.sleep(10)
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theCodeSentToThePhoneSignsTheAccountUp() {
        runBlocking { UserRepository(compose.activity.userInfoDataStore).saveSnsType("kakao") }
        compose.runOnUiThread {
            compose.activity.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = "Signup/kakao-new", builder = MainNavGraph(nav, remember { mutableStateOf(null to null) }))
            }
        }
        compose.onNodeWithText("☐ 전체 동의").performClick()
        compose.onAllNodesWithText("다음").onFirst().performClick()
        waitForText("추천인 코드가 있다면\n입력해주세요")
        compose.onAllNodesWithText("다음").onLast().performClick()
        waitForText("인증번호 받기")

        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("01055556666")
        compose.onNodeWithText("인증번호 받기").performClick()
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); standIn.store.phoneCodes.containsKey("01055556666") }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(standIn.store.phoneCodes["01055556666"]!!)
        // The button takes a click only once the sent code's reply has reached the page.
        compose.waitUntil(30_000) {
            ShadowLooper.idleMainLooper(); Thread.sleep(100)
            standIn.store.userByProvider("kakao-new") != null || run { compose.onNodeWithText("가입하기").performClick(); false }
        }
        assertEquals("01055556666", standIn.store.userByProvider("kakao-new")!!.phone)
    }
}
