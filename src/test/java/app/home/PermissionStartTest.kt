package app.home

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.UserRepository
import app.prefs.UserTutorialStore
import app.prefs.userInfoDataStore
import app.prefs.userTutorialDataStore
import backend.BackendStandInRule
import com.melsanix.voca.inapp.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A signed-in user who has done the tutorial but not granted the permissions the splash checks is
 * sent to the permission page. (The splash routes from its own effect on the main looper, which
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
            val deadline = System.currentTimeMillis() + 15_000
            while ("다음 권한의 허용이 필요합니다" !in texts && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                scenario.onActivity { texts = screenTexts(it.window.decorView).joinToString("|") }
            }
            assertTrue(texts, "다음 권한의 허용이 필요합니다" in texts)
        }
    }

    private fun screenTexts(root: View): List<String> =
        mutableListOf<String>().also { texts -> composeRoots(root).forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode, texts) } }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        node.children.forEach { collect(it, into) }
    }
}
