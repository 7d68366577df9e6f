/*
 * Launches MainActivity, puts the Login route in a NavHost and drives its guest, Apple and Google
 * buttons. It checks the token that PermissionCheck is opened with and what UserRepository stores.
 * onLogin owns the scenario and hands each test the activity and the controller. waitFor polls
 * against a 60 second deadline, and permissionCheckToken waits for the route and reads its token.
 * The Apple path finds the dialog's WebView and feeds it the landing page from AppleSignInStandIn.
 * The Google path answers the started sign-in activity with an account.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navgraph.MainNavGraph
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.AppleSignInStandIn
import backend.BackendStandInRule
import backend.ScreenNodes
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Scope
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Login route's page (SignInSheet): starting as a guest from its sheet, Google and Apple sign-in. */
@RunWith(RobolectricTestRunner::class)
class SignInSheetTest {

    @get:Rule
    val standIn = BackendStandInRule()

    /**
     * Built with the test instance, over the application's data store that the app itself uses.
     */
    private val userRepository = UserRepository(ApplicationProvider.getApplicationContext<Context>().userInfoDataStore)

    /** The data store outlives a test in this JVM: each test starts signed out. */
    @Before
    fun signedOut() = runBlocking { userRepository.saveAccessToken(null) }

    /** Opens the Login route in the launched activity; [test] gets the activity, the controller and a wait. */
    private fun onLogin(test: (MainActivity, NavHostController) -> Unit) {
        // The scenario is closed when test returns.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var nav: NavHostController
            scenario.onActivity {
                it.setContent {
                    nav = rememberNavController()
                    NavHost(nav, "Login", builder = MainNavGraph(nav, remember { mutableStateOf(null to null) }))
                }
            }
            test(ScreenNodes.activityOf(scenario), nav)
        }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Wall-clock deadline. done is checked before the deadline on each pass, so a condition
        // that turns true in time passes even on the last pass.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Between checks, ScreenNodes.runLooper is called and the thread sleeps 20 ms, so
            // pending work can move on.
            ScreenNodes.runLooper(100)
            Thread.sleep(20)
        }
    }

    /** Waits for the PermissionCheck page and gives the token it was opened with. */
    private fun permissionCheckToken(nav: NavHostController): String? {
        waitFor("the permission check") { nav.currentDestination?.route == "PermissionCheck/{token}" }
        // The token comes from the back-stack entry's arguments; the !! fail the test if there are
        // none.
        return nav.currentBackStackEntry!!.arguments!!.getString("token")
    }

    @Test
    fun aGuestStartsFromTheSheet() = onLogin { activity, nav ->
        val root = activity.window.decorView
        ScreenNodes.onScreen(activity, "가입 없이 일단 사용해볼게요!")
        // The sheet's texts stand below the screen until the sheet is shown.
        waitFor("the guest sheet") {
            ScreenNodes.shownOnScreen(root, "단어친구 로그인하면 좋은 점") || run { ScreenNodes.click(root, "가입 없이 일단 사용해볼게요!"); false }
        }
        ScreenNodes.tap(activity) { ScreenNodes.click(it, "그냥 비회원으로 이용해볼게요.") }
        val token = permissionCheckToken(nav)
        // In standIn's store, the token must map to a user whose route is guest.
        assertEquals("guest", standIn.store.userByToken(token)?.route)
        // The app must also have stored that same token.
        assertEquals(token, runBlocking { userRepository.accessTokenFlow.first() })
    }

    /** Taps the Apple button and signs [idToken] in on Apple's page; gives the token PermissionCheck got. */
    private fun signInWithApple(idToken: String): String? {
        // Set inside onLogin's block and returned after the scenario has closed.
        var token: String? = null
        onLogin { activity, nav ->
            ScreenNodes.onScreen(activity, "Apple로 시작하기")
            ScreenNodes.tap(activity) { ScreenNodes.click(it, "Apple로 시작하기") }
            var page: WebView? = null
            waitFor("Apple's sign-in page") {
                // Each pass looks up the newest dialog and searches its window for a WebView. The
                // wait ends once that WebView has loaded a URL.
                page = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::findWebView)
                page?.let { shadowOf(it).lastLoadedUrl } != null
            }
            val webView = page!!
            val landing = AppleSignInStandIn.signIn(shadowOf(webView).lastLoadedUrl, standIn.baseUrl, idToken)
            // onPageFinished is called directly with the landing URL, so the app's WebViewClient
            // reacts as if the page had gone there.
            shadowOf(webView).webViewClient.onPageFinished(webView, landing)
            token = permissionCheckToken(nav)
        }
        return token
    }

    /**
     * Depth-first: a WebView is returned as itself; otherwise the children are searched in order
     * and the first match wins. Returns null when there is none.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }

    @Test
    fun aKnownAppleAccountSignsIn() {
        val user = standIn.store.newUser("apple", "apple-tester", null, null)
        val token = signInWithApple("apple-tester")
        // A known account: the PermissionCheck token maps back to the user made first.
        assertEquals(user, standIn.store.userByToken(token))
        assertEquals(token, runBlocking { userRepository.accessTokenFlow.first() })
    }

    @Test
    fun theGoogleButtonStartsTheSignInAndANewAccountGoesOnToSignUp() = onLogin { activity, nav ->
        ScreenNodes.onScreen(activity, "Google로 시작하기")
        ScreenNodes.tap(activity) { ScreenNodes.click(it, "Google로 시작하기") }
        // Robolectric records the started intent, and it must name the Google sign-in activity.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, started.intent.component?.className)
        // The host gives the sign-in activity's result: the account it signed in, as play-services-auth hands it back.
        val account = GoogleSignInAccount.zaa(null, "google-new", null, null, null, null, null, 0L, "google-new", emptySet<Scope>())
        // receiveResult delivers RESULT_OK with that account to the activity, as if the sign-in
        // activity had finished.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // A new account goes on to sign-up with its id as the token.
        assertEquals("google-new", permissionCheckToken(nav))
        assertEquals("google", runBlocking { userRepository.snsTypeFlow.first() })
    }

    @Test
    fun aNewAppleAccountGoesOnToSignUp() {
        // An unknown Apple id goes on to sign-up with itself as the token, and the sns type is
        // stored.
        assertEquals("apple-new", signInWithApple("apple-new"))
        assertEquals("apple", runBlocking { userRepository.snsTypeFlow.first() })
    }
}
