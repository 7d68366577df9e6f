package app.signin

import android.Manifest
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
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navgraph.MainNavGraph
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import backend.Store
import com.kakao.sdk.user.UserApiClient
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/**
 * The sign-up pages of the main graph's Signup route: terms, referral code, phone verification
 * checked by the server, then the new account's token stored and the study category setup opened;
 * the account then logs in with its provider token. An account the backend expected (its login
 * answers 10113) comes from the Login page through the permission pages, with how it came.
 */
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

    private lateinit var nav: NavHostController

    /** The Kakao stand-in's account, new to the backend. */
    private val kakao: String by lazy {
        var token: String? = null
        UserApiClient.instance.loginWithKakaoAccount(compose.activity) { t, _ -> token = t!!.idToken }
        token!!
    }

    /** Shows the main graph from [route]. */
    private fun open(route: String) = compose.runOnUiThread {
        compose.activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = route, builder = MainNavGraph(nav, remember { mutableStateOf(null to null) }))
        }
    }

    /** Opens Signup with the Kakao account's token and its sign-in type stored (as its login stores it). */
    private fun openSignup() {
        runBlocking { UserRepository(compose.activity.userInfoDataStore).saveSnsType("kakao") }
        open("Signup/$kakao")
    }

    /**
     * Logs the Kakao account in on the Login page and goes on through the permission pages (the
     * permissions and the overlay allowed) to Signup.
     */
    private fun logInToSignup() {
        // Signed out (an earlier test of the class may have left its session in the store).
        runBlocking { UserRepository(compose.activity.userInfoDataStore).saveAccessToken(null) }
        open("Login")
        waitForText("카카오로 시작하기")
        compose.onNodeWithText("카카오로 시작하기").performClick()
        waitForText("편리한 이용을 위해\n다음 권한의 허용이 필요합니다.")
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        compose.onNodeWithText("확인").performClick()
        waitForText("다른 앱 위에 표시를 켜야\n쉽게 반짝문제를 받고\n캐시를 적립할 수 있어요.")
        compose.onNodeWithText("확인").performClick()
        waitForText("☐ 전체 동의")
    }

    /**
     * On Signup: agrees to the terms, types [referral] on the referral page (or, not [typed], waits
     * for the page to show it), then sends a code to [phone].
     */
    private fun sendCodeTo(phone: String, referral: String = "F00001", typed: Boolean = true) {
        compose.onNodeWithText("☐ 전체 동의").performClick()
        compose.onAllNodesWithText("다음").onFirst().performClick()
        waitForText("추천인 코드가 있다면\n입력해주세요")
        if (typed) compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(referral) else waitForText(referral)
        compose.onAllNodesWithText("다음").onLast().performClick()
        waitForText("인증번호 받기")

        compose.onNodeWithText("휴대폰번호를 입력해주세요.").performTextInput(phone)
        compose.onNodeWithText("인증번호 받기").performClick()
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); standIn.store.phoneCodes.containsKey(phone) }
    }

    /** Types the code sent to [phone] back and waits for the server's check to reach the page (its toast shows). */
    private fun checkCode(phone: String) {
        val shown = ShadowToast.shownToastCount()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(standIn.store.phoneCodes[phone]!!)
        compose.onNodeWithText("인증번호 확인").performClick()
        compose.waitUntil(30_000) {
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
            ShadowToast.shownToastCount() > shown && ShadowToast.getTextOfLatestToast() == "인증되었습니다."
        }
    }

    /** Sends a code to [phone], types it back and signs up ("가입하기"); gives the new user. */
    private fun signUp(phone: String, referral: String = "F00001", typed: Boolean = true): backend.Store.User {
        sendCodeTo(phone, referral, typed)
        // The button takes a click only once the check has reached the page; one click, as each
        // sends a sign-up whose reply stores its own token.
        checkCode(phone)
        compose.onNodeWithText("가입하기").performClick()
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); Thread.sleep(10); standIn.store.userByProvider(kakao) != null }
        return standIn.store.userByProvider(kakao)!!
    }

    @Test
    fun theCodeSentToThePhoneSignsTheKakaoAccountUpWithItsReferrerAndItThenLogsIn() {
        val inviter = standIn.store.userByProvider("kakao-tester")!!
        val cash = inviter.cash
        openSignup()
        val user = signUp("01055556666")
        assertEquals(listOf("kakao", "01055556666", inviter.friendCode), listOf(user.route, user.phone, user.referralCode))
        assertEquals(cash + 500, inviter.cash)
        // The page moves on with the new account's token stored.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); Thread.sleep(10); nav.currentDestination?.route == "StudyCategorySetting" }
        val repository = UserRepository(compose.activity.userInfoDataStore)
        assertEquals(user.idx, standIn.store.tokens[runBlocking { repository.accessTokenFlow.first() }])
        // Signed out, the same Kakao account now logs in as the member it is.
        runBlocking { repository.saveAccessToken(null) }
        open("Login")
        waitForText("카카오로 시작하기")
        compose.onNodeWithText("카카오로 시작하기").performClick()
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); Thread.sleep(10); nav.currentDestination?.route == "PermissionCheck/{token}" }
        assertEquals("kakao", nav.currentBackStackEntry!!.arguments!!.getString("token"))
    }

    @Test
    fun aMemberWhoCameByTheRouletteSeesItOnTheFirstHomeAndItsPrizeReachesTheBackend() {
        // The backend expects the account from the roulette event a member shared: its login
        // answers 10113, and the referral page shows that member's friend code.
        val sharer = standIn.store.newUser("kakao", "kakao-sharer", "01099990000", null)
        standIn.store.expected += Store.Expected(kakao, "roulette", sharer.friendCode)
        logInToSignup()
        val user = signUp("01033334444", sharer.friendCode, typed = false)
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); Thread.sleep(10); nav.currentDestination?.route == "StudyCategorySetting" }
        compose.runOnUiThread { nav.navigate("Home?tabDestination=0") }
        waitForText("룰렛 돌리고 캐시 받기")
        compose.onNodeWithText("룰렛 돌리고 캐시 받기").performClick()
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); Thread.sleep(10); nav.currentDestination?.route == "WebView/{uri}/{title}" }
        // The roulette page the web view opens, played against the stand-in: the prize goes to the new member.
        val page = java.net.URI(nav.currentBackStackEntry!!.arguments!!.getString("uri")!!)
        val cash = user.cash
        java.net.URL(standIn.baseUrl + page.rawPath + "?" + page.rawQuery).readText()
        assertEquals(cash + 100, user.cash)
        // The tap's navigation resumed off the main thread (the compose test's unconfined effect
        // dispatcher), leaving the page's entry unstarted; one on the main thread settles it.
        compose.runOnUiThread { nav.navigate("Login") }
    }

    @Test
    fun aMemberWhoCameByAnInviteLinkSignsUpWithTheInviterCredited() {
        val inviter = standIn.store.newUser("kakao", "kakao-inviter", "01099990000", null)
        standIn.store.expected += Store.Expected(kakao, "invite", inviter.friendCode)
        val cash = inviter.cash
        logInToSignup()
        assertEquals(inviter.friendCode, signUp("01022223333", inviter.friendCode, typed = false).referralCode)
        assertEquals(cash + 500, inviter.cash)
    }

    @Test
    fun aNumberCorrectedAfterItsCheckSignsUpOnlyOnceTheNewNumberIsChecked() {
        openSignup()
        sendCodeTo("01044445555")
        checkCode("01044445555")

        // The number is corrected: "가입하기" sends nothing for a number the server has not checked.
        compose.onNodeWithText("01044445555").performTextReplacement("01044446666")
        compose.onNodeWithText("가입하기").performClick()
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(null, standIn.store.userByProvider(kakao))

        // Checked in turn, the new number signs the account up.
        compose.onNodeWithText("인증번호 받기").performClick()
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); standIn.store.phoneCodes.containsKey("01044446666") }
        checkCode("01044446666")
        compose.onNodeWithText("가입하기").performClick()
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); Thread.sleep(10); standIn.store.userByProvider(kakao) != null }
        assertEquals("01044446666", standIn.store.userByProvider(kakao)!!.phone)
    }

    @Test
    fun aWrongCodeIsRefusedAndSignsNothingUp() {
        openSignup()
        sendCodeTo("01077778888")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("x")
        compose.onNodeWithText("인증번호 확인").performClick()
        // The server's refusal reaches the activity's message (shown as a toast over its own content).
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); Thread.sleep(10); compose.activity.loadingHelper.message.value != null }
        compose.onNodeWithText("가입하기").performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(null, standIn.store.userByProvider(kakao))
        assertEquals(true, standIn.store.phoneCodes.containsKey("01077778888"))
    }
}
