package com.melsanix.voca.lockscreen.drawer

import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.voca.lockscreen.LockScreenActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A completed habit mission's card in the lock screen's drawer claims its reward on the server and then shows the mission as done. */
@RunWith(AndroidJUnit4::class)
class MissionRewardClaimTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tester = standIn.store.userByProvider("kakao-tester")!!

    private fun await(what: String, done: () -> Boolean) = compose.waitUntil(30_000) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        done()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aClaimedRewardShowsTheMissionAsDone() {
        runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(context.packageName, true)
        val mission = standIn.store.completeMission(tester, 1)!!
        ActivityScenario.launch(LockScreenActivity::class.java).use {
            await("the completed mission's card") { shown("보상 받기") }
            // The card is in the closed drawer, off screen: its click action is run directly.
            compose.onAllNodesWithText("보상 받기").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            await("the claim on the server") { tester.missionStatus[mission.id] == "rewarded" }
            await("the card showing the mission done") { !shown("보상 받기") && shown("완료") }
        }
    }
}
