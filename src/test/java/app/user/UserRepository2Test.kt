package app.user

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.UserRepository
import app.network.HttpClientModule
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.data.auth.AccessToken
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.inapp.login.LoginViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Sign-in through the login view model the app's graph builds: a known SNS account's session is
 * stored and serves the next request; an unknown account is told to sign up (code 10109).
 */
@RunWith(RobolectricTestRunner::class)
class UserRepository2Test {

    @get:Rule
    val standIn = BackendStandInRule()

    /**
     * The callback's success and sign-up flags and its token; its String argument is not kept.
     */
    private class Reply(val ok: Boolean, val signUp: Boolean?, val token: AccessToken?)

    private fun login(vm: LoginViewModel, token: String, sns: String): Reply {
        var reply: Reply? = null
        vm.login(token, sns) { ok: Boolean, signUp: Boolean?, _: String?, data: AccessToken? -> reply = Reply(ok, signUp, data) }
        // Until the callback comes, the main looper runs 100 ms of its clock at a time, for at
        // most 30 s of real time; with no reply by then, reply!! throws and the test fails.
        val deadline = System.currentTimeMillis() + 30_000
        while (reply == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return reply!!
    }

    @Test
    fun signingInStoresTheSessionAndAnUnknownAccountGoesToSignUp() {
        // Built on the application's data store, the same one the login writes to.
        val prefs = UserRepository(ApplicationProvider.getApplicationContext<Context>().userInfoDataStore)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var vm: LoginViewModel
            scenario.onActivity { vm = ViewModelProvider(it)[LoginViewModel::class.java] }

            val unknown = login(vm, "someone-new", "google")
            assertEquals(true, unknown.signUp)

            val known = login(vm, "kakao-tester", "kakao")
            assertEquals(false, known.signUp)
            runBlocking {
                assertEquals(known.token!!.accessToken, prefs.accessTokenFlow.first())
                assertEquals("kakao", prefs.snsTypeFlow.first())
                // The stored session is what the next request is made with.
                assertEquals("01000000000", vm.loginRepository.loadUserInfo().getOrThrow()!!.phone_number)
            }
        }
    }

    @Test
    fun aLoginThatCannotReachTheServerStillAnswersAsAFailure() {
        System.setProperty(HttpClientModule.BASE_PROPERTY, "http://127.0.0.1:1")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var vm: LoginViewModel
            scenario.onActivity { vm = ViewModelProvider(it)[LoginViewModel::class.java] }
            assertFalse(login(vm, "kakao-tester", "kakao").ok)
        }
    }
}
