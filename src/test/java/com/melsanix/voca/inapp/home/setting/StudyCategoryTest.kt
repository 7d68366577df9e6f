/*
 * Tests the two course-pick screens for a signed-in tester. The first opens the main graph at the
 * first user's category page and saves the course with the confirm button. It then checks the
 * tester's categoryId, that the count of tagged TTS clean-up work grew, and that the sheet's start
 * button starts MainActivity with FLAG_ACTIVITY_CLEAR_TASK. The second shows
 * StudyCategorySettingScreen on its own, where tapping the card opens the sheet directly. It then
 * checks the saved course and the next started activity. Waits run on the main looper because the
 * saves proceed there.
 */
package com.melsanix.voca.inapp.home.setting

import android.app.Application
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.work.WorkManager
import app.navgraph.MainNavGraph
import backend.SignedInRule
import backend.awaitOnMainLooper
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.worker_repo_impl.file.tts.UnManagingFromBeforeCurrentTimeTTSFileDeleteWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The first user's course page: the courses under their header (the course's name and display
 * type, not "null null"); a picked course is saved on the server by the confirm button,
 * which starts the clean-up of cached TTS files and opens the sheet whose start button opens the
 * app anew.
 */
@RunWith(RobolectricTestRunner::class)
class StudyCategoryTest {

    /**
     * Order 0 signs in before the compose rule launches MainActivity.
     */
    @get:Rule(order = 0)
    val signedIn = SignedInRule()

    private val context = signedIn.context
    private val tester = signedIn.tester

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aPickedCourseIsSavedAndTheTtsCleanUpIsEnqueued() {
        // Counts WorkManager entries tagged with the worker's class name; get() blocks on the
        // returned future.
        val cleanUps = { WorkManager.getInstance(context).getWorkInfosByTag(UnManagingFromBeforeCurrentTimeTTSFileDeleteWorker::class.java.name).get().size }
        // A baseline, so the check below needs only one new entry, whatever existed before.
        val before = cleanUps()
        compose.runOnUiThread {
            compose.activity.setContent {
                val nav = rememberNavController()
                val pending = remember { mutableStateOf(Pair<String?, String?>(null, null)) }
                NavHost(nav, "CategorySelectPageForFirstUser", builder = MainNavGraph(nav, pending))
            }
        }
        // The course list loads asynchronously; nothing is clicked until the card's text exists.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("토익 영단어").fetchSemanticsNodes().isNotEmpty() }
        signedIn.standIn.store.course.let { compose.onNodeWithText("${it.displayName} ${it.displayType}").assertExists() }

        // The course's card (its image takes the tap), then the confirm button.
        compose.onNodeWithText("토익 영단어").performTouchInput { click() }
        compose.onNodeWithText("확인").performClick()

        // The save goes on on the main looper, as on a phone.
        awaitOnMainLooper("the course saved", 30_000) { tester.categoryId == 2 }
        awaitOnMainLooper("the TTS clean-up", 30_000) { cleanUps() > before }
        // assertIsDisplayed throws until the sheet shows, so runCatching turns it into a boolean
        // for polling.
        awaitOnMainLooper("the course sheet", 30_000) { runCatching { compose.onNodeWithText("시작하기").assertIsDisplayed() }.isSuccess }
        compose.onNodeWithText("시작하기").performClick()
        // nextStartedActivity takes the recorded intent off the queue.
        val restarted = shadowOf(context as Application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restarted.component!!.className)
        // A non-zero AND with FLAG_ACTIVITY_CLEAR_TASK means the start clears the existing task.
        assertTrue(restarted.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun theSettingScreensStartButtonSavesThePickedCourseAndOpensTheAppAnew() {
        // Shown with no NavHost; this screen's path is card tap, sheet, start.
        compose.runOnUiThread { compose.activity.setContent { StudyCategorySettingScreen() } }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("토익 영단어").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("토익 영단어").performTouchInput { click() }
        awaitOnMainLooper("the course sheet", 30_000) { runCatching { compose.onNodeWithText("시작하기").assertIsDisplayed() }.isSuccess }
        compose.onNodeWithText("시작하기").performClick()

        awaitOnMainLooper("the course saved", 30_000) { tester.categoryId == 2 }
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        awaitOnMainLooper("the app opened anew", 30_000) { shadowOf(context as Application).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(context as Application).nextStartedActivity.component!!.className)
    }
}
