package com.melsanix.voca.lockscreen.drawer

import android.app.Application
import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.MissionStateKeys
import app.prefs.missionStateDataStore
import backend.LockScreenRule
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.melsanix.voca.lockscreen.emitDayValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The drawer's habit missions on the lock screen, the top menu's letter, and the battery-optimisation guide shown before them. */
@RunWith(AndroidJUnit4::class)
class LockscreenDrawerTest {

    @get:Rule
    val lock = LockScreenRule()

    private val compose = lock.compose
    private val context = lock.context
    private val tester = lock.tester

    @Test
    fun movingOnFromTodaysWordsCompletesTheReadMission() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            lock.await("the habit missions") { model.missionCompleteSourceState.value != null }
            // single throws unless exactly one mission has typeId 1, and before any word is passed
            // that mission's status is "progress".
            assertEquals("progress", model.missionCompleteSourceState.value!!.single { it.typeId == 1 }.status)
            lock.await("today's words") { model.todayStudyWords?.isNotEmpty() == true }

            // The word pager hands on each word the user moves past.
            runBlocking { model.todayStudyWords!!.forEach { emitDayValue(model, it.word_idx!!) } }

            lock.await("the read mission's completion") { model.missionCompleteEventState.value != null }
            assertEquals("completed", tester.missionStatus[1])
            // The key is built for mission id 1, so the local DataStore must agree with the
            // server's status.
            val stored = runBlocking { context.missionStateDataStore.data.first()[MissionStateKeys.currentMapIdKey(1)] }
            assertEquals("completed", stored)
        }
    }

    @Test
    fun theTopMenusLetterOpensThePostBoxInbox() {
        // The count of 2 makes the letter show the text "2".
        lock.standIn.store.postCardsReceived.set(2)
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            // The letter shows the count of postcards received; a tap opens the post box's inbox.
            // The drawer's calendar (closed, off screen) shows a day "2" too.
            val letter = hasText("2") and hasClickAction()
            // onAllNodes only checks that some match exists, without needing the match to be
            // unique as onNode does.
            lock.await("the letter") { compose.onAllNodes(letter).fetchSemanticsNodes().isNotEmpty() }
            // The click is retried until a WebView has loaded a URL, and runCatching swallows
            // failed click attempts.
            lock.await("the inbox") { runCatching { compose.onNode(letter).performClick() }; inboxUrl(scenario) != null }
            assertTrue(inboxUrl(scenario)!!.startsWith("https://postcard.example/inbox"))
        }
    }

    private fun inboxUrl(scenario: ActivityScenario<LockScreenActivity>): String? {
        // onActivity runs the block on the main thread and returns after it finishes, so url is
        // set before it is returned.
        var url: String? = null
        scenario.onActivity { activity ->
            fun find(view: View): WebView? = view as? WebView
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
            // The search is depth-first and takes the first WebView found, giving null when there
            // is none or it has loaded nothing.
            url = find(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
        }
        return url
    }

    @Test
    fun theBatteryGuideAsksForTheSettingAndGivesWayOnceItIsAllowed() {
        val power = shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
        // With the package not ignoring optimisation, the guide shows at launch.
        power.setIgnoringBatteryOptimizations(context.packageName, false)
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lock.await("the battery guide") { lock.shown("배터리 사용량 최적화") }

            compose.onNodeWithText("확인").performClick()

            lock.await("the settings page") { shadowOf(context as Application).peekNextStartedActivity() != null }
            val asked = shadowOf(context as Application).nextStartedActivity
            assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.action)
            // The request names this app's package as a "package:" data URI.
            assertEquals("package:" + context.packageName, asked.dataString)

            power.setIgnoringBatteryOptimizations(context.packageName, true)
            // Going from RESUMED to STARTED pauses the activity, and moving back resumes it, so
            // any check made on resume sees the new setting.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            lock.await("the guide gone") { !lock.shown("배터리 사용량 최적화") }
        }
    }
}
