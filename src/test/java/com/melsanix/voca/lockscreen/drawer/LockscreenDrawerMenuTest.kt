package com.melsanix.voca.lockscreen.drawer

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.PowerManager
import androidx.compose.material.DrawerValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import clickaction.ClickActionData
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.melsanix.voca.lockscreen.LockscreenViewModel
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

/** The lock screen's drawer: its habit missions, a completed mission's reward, and its menu. */
@RunWith(AndroidJUnit4::class)
class LockscreenDrawerMenuTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tester = standIn.store.userByProvider("kakao-tester")!!

    @Before
    fun signIn() = runBlocking<Unit> {
        val user = UserRepository(context.userInfoDataStore)
        user.saveAccessToken(standIn.store.issueToken(tester))
        user.saveReferralCd("VOCA77")
        user.saveNickname(tester.nickname)
        // Installed just now: no ads in the first days, so a claim shows the plain reward dialog (job: reward dialogs).
        val installed = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", java.util.Locale.KOREA).format(java.util.Date())
        context.userInfoDataStore.updateData { it.toMutablePreferences().apply { set(UserRepository.USER_INSERT_DATE, installed) } }
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(context.packageName, true)
    }

    /** Launches the lock screen and opens its drawer once the habit missions are loaded. */
    private fun openDrawer(scenario: ActivityScenario<LockScreenActivity>): LockscreenViewModel {
        lateinit var model: LockscreenViewModel
        compose.waitUntil(15_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            var ready = false
            scenario.onActivity { ready = runCatching { model = it.lockscreenViewModel }.isSuccess }
            ready && model.missionCompleteSourceState.value != null
        }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("단어 읽기").fetchSemanticsNodes().isNotEmpty() }
        // Closed, the drawer's sheet lies off screen.
        compose.onNodeWithText("단어 읽기").assertIsNotDisplayed()
        runBlocking { model.updateDrawerValue(DrawerValue.Open) }
        compose.waitUntil(5_000) { runCatching { compose.onNodeWithText(tester.nickname).assertIsDisplayed() }.isSuccess }
        return model
    }

    @Test
    fun theDrawerShowsTheHabitMissionsAndCopiesTheReferralCode() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            openDrawer(scenario)
            compose.onNodeWithText("단어 읽기").performScrollTo().assertIsDisplayed()
            compose.onNodeWithText("오늘 단어 5개 읽기").assertIsDisplayed()

            compose.onNodeWithText("추천인 코드 복사").performScrollTo().performClick()

            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("VOCA77", clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
    }

    @Test
    fun aCompletedMissionsCardClaimsItsReward() {
        standIn.store.completeMission(tester, 1)
        val cashBefore = tester.cash
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            openDrawer(scenario)
            compose.onNodeWithText("단어 읽기").performScrollTo().performClick()

            compose.waitUntil(15_000) { compose.onAllNodesWithText("+10 캐시").fetchSemanticsNodes().isNotEmpty() }
            assertEquals("rewarded", tester.missionStatus[1])
            assertEquals(cashBefore + 10, tester.cash)
            compose.onNodeWithText("확인").performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText("+10 캐시").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun theProfileOpensTheMainAppAtTheProfilePage() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = openDrawer(scenario)
            compose.onNodeWithText(tester.nickname).performClick()

            val started = shadowOf(context as Application).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component!!.className)
            compose.waitUntil(5_000) { model.clickEventUseCase.repo.getRouteFlow().let { flow -> runBlocking { flow.first() } } != null }
            assertEquals(ClickActionData("manual", "MyPage", null), runBlocking { model.clickEventUseCase.repo.getRouteFlow().first() })
        }
    }
}
