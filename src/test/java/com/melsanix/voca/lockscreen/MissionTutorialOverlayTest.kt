package com.melsanix.voca.lockscreen

import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The user's first completed habit mission lays the mission tutorial over the lock screen; its reward button's tap takes it off. */
@RunWith(AndroidJUnit4::class)
class MissionTutorialOverlayTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun await(what: String, done: () -> Boolean) = compose.waitUntil(30_000) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        done()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theFirstCompletedMissionShowsTheTutorialUntilItsButtonIsTapped() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tester = standIn.store.userByProvider("kakao-tester")!!
        runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(context.packageName, true)
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lateinit var model: LockscreenViewModel
            await("today's words") {
                scenario.onActivity { model = it.lockscreenViewModel }
                model.todayStudyWords?.isNotEmpty() == true
            }
            check(!shown("습관 미션을 하고 캐시를 받아 보세요!"))

            // Moving past today's words completes the read mission, the user's first.
            runBlocking { model.todayStudyWords!!.forEach { emitDayValue(model, it.word_idx!!) } }
            await("the mission tutorial") { shown("습관 미션을 하고 캐시를 받아 보세요!") && shown("보상을 받으세요!") }

            compose.onNodeWithText("보상을 받으세요!").performClick()
            await("the tutorial gone") { !shown("습관 미션을 하고 캐시를 받아 보세요!") }
        }
    }
}
