package com.melsanix.voca.lockscreen

import android.app.Application
import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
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
import clickaction.ClickActionData
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The lock screen's top menu: background, benefit (and the letter, in LockscreenDrawerTest). */
@RunWith(AndroidJUnit4::class)
class LockscreenTopMenuTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tester = standIn.store.userByProvider("kakao-tester")!!

    @Before
    fun signIn() = runBlocking<Unit> {
        UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester))
        standIn.store.postCardsReceived.set(2)
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(context.packageName, true)
    }

    /** The menu's icon buttons left of the letter (its count "2"), in order: background, benefit, bookmark. */
    private fun menuIcons(): List<SemanticsNodeInteraction> {
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("2") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val letter = compose.onNode(hasText("2") and hasClickAction()).fetchSemanticsNode().boundsInRoot
        val row = compose.onAllNodes(hasClickAction())
        return row.fetchSemanticsNodes().withIndex()
            .filter { (_, node) -> node.boundsInRoot.top == letter.top && node.boundsInRoot.left < letter.left }
            .sortedBy { (_, node) -> node.boundsInRoot.left }
            .map { (index, _) -> row[index] }
    }

    @Test
    fun theBackgroundIconOpensTheBackgroundPage() {
        ActivityScenario.launch(LockScreenActivity::class.java).use {
            menuIcons()[0].performClick()
            compose.waitUntil(15_000) { compose.onAllNodesWithText("사진").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theBenefitIconOpensTheMainAppAtTheBenefitPage() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lateinit var model: LockscreenViewModel
            scenario.onActivity { model = it.lockscreenViewModel }
            menuIcons()[1].performClick()

            compose.waitUntil(5_000) { shadowOf(context as Application).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, shadowOf(context as Application).nextStartedActivity.component!!.className)
            val route = model.clickEventUseCase.repo.getRouteFlow()
            compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); runBlocking { route.first() } != null }
            assertEquals(ClickActionData("action", "BenefitPage", null), runBlocking { route.first() })
        }
    }
}
