/*
 * Covers two splash paths. The first saves a token and a finished tutorial, launches from the
 * launcher intent, and polls the view tree's texts by hand, idling the main looper, until the
 * permission page's heading shows. Clicking "확인" must then leave READ_PHONE_STATE in the
 * activity's last permission request. The second points HttpClientModule at a local HttpServer
 * that answers every path with truncated JSON. It then runs SplashUserInfoLoader on the splash
 * view model and checks that isLoading is true afterwards.
 */
package app.home

import android.Manifest
import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.nav.SplashUserInfoLoader
import app.network.HttpClientModule
import app.prefs.UserRepository
import app.prefs.UserTutorialStore
import app.prefs.userInfoDataStore
import app.prefs.userTutorialDataStore
import backend.BackendStandInRule
import backend.ScreenNodes
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.inapp.splash.SplashViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A signed-in user who has done the tutorial but not granted the permissions the splash checks is
 * sent to the permission page, whose first step asks Android for them. (The splash routes from its own effect on the main looper, which
 * Compose's test clock does not drive, so this test idles the looper itself.)
 */
@RunWith(RobolectricTestRunner::class)
class PermissionStartTest {

    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun withoutThePermissionsTheSplashOpensThePermissionPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        runBlocking {
            UserRepository(app.userInfoDataStore).saveAccessToken(standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!))
            UserTutorialStore(app.userTutorialDataStore).updateTutorialCompletionPref(true)
        }
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            var texts = ""
            val deadline = System.currentTimeMillis() + 30_000
            // Up to 30 seconds of 100 ms looper steps, with a short sleep between them. The texts
            // are reread on the main thread each round.
            while ("다음 권한의 허용이 필요합니다" !in texts && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                scenario.onActivity { texts = screenTexts(it.window.decorView).joinToString("|") }
            }
            // The joined texts serve as the failure message, showing what was on screen instead.
            assertTrue(texts, "다음 권한의 허용이 필요합니다" in texts)
            // Its "확인" asks Android for the phone and notification permissions.
            scenario.onActivity { assertTrue(ScreenNodes.click(it.window.decorView, "확인")) }
            // Lets the work started by the click run before the shadow activity is asked for the
            // request.
            ShadowLooper.idleMainLooper()
            scenario.onActivity { assertTrue(Manifest.permission.READ_PHONE_STATE in shadowOf(it).lastRequestedPermission.requestedPermissions) }
        }
    }

    @Test
    fun aUserInfoReplyThatCannotBeReadStillLetsTheSplashMoveOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        val garbled = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        garbled.createContext("/") { ex ->
            val body = "{\"code\":".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // The declared length matches the body, so the client receives a 200 with the whole
            // malformed body.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        garbled.start()
        // Set before the activity launches, under the property name HttpClientModule exposes.
        System.setProperty(HttpClientModule.BASE_PROPERTY, "http://127.0.0.1:${garbled.address.port}")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var vm: SplashViewModel
            scenario.onActivity { vm = ViewModelProvider(it)[SplashViewModel::class.java] }
            runBlocking {
                // The token is saved before the loader runs, and the same token is passed to the
                // loader.
                UserRepository(app.userInfoDataStore).saveAccessToken("some-token")
                SplashUserInfoLoader(vm, {}, "some-token").invoke()
            }
            assertTrue(vm.isLoading.value)
        }
        // Stopped with no delay once the scenario has closed.
        garbled.stop(0)
    }

    private fun screenTexts(root: View): List<String> = ScreenNodes.texts(root)
}
