/*
 * Launches MainActivity from the launcher intent as the signed-in tester and works the cheer card
 * that the back key raises. The first back press must show the card with the tester's name and one
 * of the quotes, and "취소" must close it. A second back press shows it again, and "앱 종료하기" must
 * leave the activity finishing. Every wait runs the main looper for 100 ms before each check, for
 * up to 30 seconds.
 */
package app.home

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import backend.readyForHome
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import seltalor.Quotes
import java.util.concurrent.TimeUnit

/** The home page's back key raises the cheer-quote card: a quote for the user, "취소" closes it, "앱 종료하기" ends the app. */
@RunWith(RobolectricTestRunner::class)
class CheerQuoteExitDialogTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each poll first advances the main looper by 100 ms, so work posted to it moves on between
     * checks.
     */
    private fun await(what: String, done: () -> Boolean) = compose.waitUntil(30_000) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        done()
    }

    /**
     * Matches substrings in the unmerged tree, so text inside merged nodes is still found.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun backShowsTheCheerCardWhoseButtonsCloseItOrEndTheApp() {
        runBlocking {
            UserRepository(app.userInfoDataStore).saveAccessToken(standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!))
        }
        // Prepares the state the launch checks, so that it ends on home, where the test waits
        // below.
        readyForHome(app)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<MainActivity>(launcher).use { scenario ->
            await("home with the user's name") { shows("학습노트") && shows("tester") }

            // The back press goes through the activity's dispatcher, the same route a hardware
            // back key takes.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            await("the cheer card") { shows("똑보의 응원") && shows("tester님을 위한") }
            // The card shows one of the quotes, its English line and its meaning.
            check(Quotes.list.any { shows(it.content) && shows(it.meaning) }) { "no quote on the card" }

            compose.onNodeWithText("취소").performClick()
            await("the card closed") { !shows("똑보의 응원") }

            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            await("the cheer card again") { shows("앱 종료하기") }
            compose.onNodeWithText("앱 종료하기").performClick()
            // The app ending is detected as the activity finishing, and isFinishing is read inside
            // onActivity on each poll.
            await("the app ending") {
                var finishing = false
                scenario.onActivity { finishing = it.isFinishing }
                finishing
            }
        }
    }
}
