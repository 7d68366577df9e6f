package app.lockscreen

import android.app.Application
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.UserTutorialStore
import app.prefs.userTutorialDataStore
import backend.BackendStandInRule
import backend.ScreenNodes
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The four-step intro tutorial that the splash sends a new user to: the sample lock-screen card,
 * the quiz (the right answer drops the coins, the money bag collects them), the coin-collect page,
 * then Login, with the tutorial remembered as done. Its pages loop Lottie animations for ever, under
 * which Robolectric's main looper never idles (the hang of the first try): [ScreenNodes] runs it.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    @get:Rule
    val standIn = BackendStandInRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aNewUserGoesThroughTheFourStepsToLoginAndTheTutorialIsRemembered() {
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            val screen = ScreenNodes.activityOf(scenario)
            val next = { root: View -> ScreenNodes.click(root, "다음") }
            ScreenNodes.onScreen(screen, "시작해볼까요?")
            ScreenNodes.tap(screen, next)
            ScreenNodes.onScreen(screen, "1/4")
            ScreenNodes.tap(screen, next)
            ScreenNodes.onScreen(screen, "돈 버는 똑똑퀴즈가 도착했어요!")
            ScreenNodes.tap(screen) { ScreenNodes.clickUntitled(it) } // opens the quiz card
            ScreenNodes.onScreen(screen, "이 단어의 뜻은 무엇일까요?")
            ScreenNodes.tap(screen) { ScreenNodes.click(it, "얼룩말") }
            // The right answer turns the quiz card to its answer; checked after the walk, as closing over a looping animation hangs.
            val answerShown = runCatching { ScreenNodes.waitFor(screen, "the answer card", 10_000) { it.contains("+12캐시") } }.isSuccess
            ScreenNodes.onScreen(screen, "머니백을 눌러 캐시를 수확")
            ScreenNodes.tap(screen) { ScreenNodes.clickUntitled(it) } // the money bag
            ScreenNodes.tap(screen, next)
            ScreenNodes.onScreen(screen, "4/4")
            ScreenNodes.tap(screen, next)
            ScreenNodes.onScreen(screen, "카카오로 시작하기")
            assertTrue(answerShown)
        }
        assertEquals(true, runBlocking { UserTutorialStore(app.userTutorialDataStore).tutorialFlow.first() })
    }
}
