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
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.MissionStateKeys
import app.prefs.UserRepository
import app.prefs.missionStateDataStore
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.emitDayValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The drawer's habit missions on the lock screen, the top menu's letter, and the battery-optimisation guide shown before them. */
@RunWith(AndroidJUnit4::class)
class LockscreenDrawerTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tester = standIn.store.userByProvider("kakao-tester")!!

    @Before
    fun signIn() = runBlocking<Unit> {
        UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester))
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The main looper's clock moves on too, for the view model's timed batches.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun ActivityScenario<LockScreenActivity>.viewModel(): LockscreenViewModel {
        lateinit var model: LockscreenViewModel
        await("the lock screen's view model") {
            var ready = false
            onActivity { ready = runCatching { model = it.lockscreenViewModel }.isSuccess }
            ready
        }
        return model
    }

    @Test
    fun movingOnFromTodaysWordsCompletesTheReadMission() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = scenario.viewModel()
            await("the habit missions") { model.missionCompleteSourceState.value != null }
            assertEquals("progress", model.missionCompleteSourceState.value!!.single { it.typeId == 1 }.status)
            await("today's words") { model.todayStudyWords?.isNotEmpty() == true }

            // The word pager hands on each word the user moves past.
            runBlocking { model.todayStudyWords!!.forEach { emitDayValue(model, it.word_idx!!) } }

            await("the read mission's completion") { model.missionCompleteEventState.value != null }
            assertEquals("completed", tester.missionStatus[1])
            val stored = runBlocking { context.missionStateDataStore.data.first()[MissionStateKeys.currentMapIdKey(1)] }
            assertEquals("completed", stored)
        }
    }

    @Test
    fun theTopMenusLetterOpensThePostBoxInbox() {
        standIn.store.postCardsReceived.set(2)
        val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        shadowOf(power).setIgnoringBatteryOptimizations(context.packageName, true)
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            // The letter shows the count of postcards received; a tap opens the post box's inbox.
            compose.waitUntil(15_000) { compose.onAllNodesWithText("2").fetchSemanticsNodes().isNotEmpty() }
            // The drawer's calendar (closed, off screen) shows a day "2" too.
            compose.onNode(hasText("2") and hasClickAction()).performClick()

            compose.waitUntil(15_000) { inboxUrl(scenario) != null }
            assertTrue(inboxUrl(scenario)!!.startsWith("https://postcard.example/inbox"))
        }
    }

    private fun inboxUrl(scenario: ActivityScenario<LockScreenActivity>): String? {
        var url: String? = null
        scenario.onActivity { activity ->
            fun find(view: View): WebView? = view as? WebView
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
            url = find(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
        }
        return url
    }

    @Test
    fun theBatteryGuideAsksForTheSettingAndGivesWayOnceItIsAllowed() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            compose.onNodeWithText("배터리 사용량 최적화").assertExists()

            compose.onNodeWithText("확인").performClick()

            val asked = shadowOf(context as Application).nextStartedActivity
            assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.action)
            assertEquals("package:" + context.packageName, asked.dataString)

            val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            shadowOf(power).setIgnoringBatteryOptimizations(context.packageName, true)
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitForIdle()
            compose.onNodeWithText("배터리 사용량 최적화").assertDoesNotExist()
        }
    }
}
