package com.melsanix.voca.lockscreen.drawer

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material.DrawerValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.LockScreenRule
import backend.Store
import clickaction.ClickActionData
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The lock screen's drawer: the float mission icon that opens it, its habit missions, a completed mission's reward, its menu, and its tabs, which leave today's word where it is. */
@RunWith(AndroidJUnit4::class)
class LockscreenDrawerMenuTest {

    @get:Rule
    val lock = LockScreenRule()

    /**
     * Both fields are read from the rule as the class is built, which works only because lock is
     * declared above them and property initializers run in order.
     */
    private val compose = lock.compose
    private val tester = lock.tester

    @Before
    fun storeProfile() = runBlocking<Unit> {
        val user = UserRepository(lock.context.userInfoDataStore)
        // The copy test expects this same code on the clipboard.
        user.saveReferralCd("VOCA77")
        // openDrawer treats a displayed nickname as the sign that the drawer is open, so it must
        // be stored before launch.
        user.saveNickname(tester.nickname)
        // Installed just now: no ads in the first days, so a claim shows the plain reward dialog (job: reward dialogs).
        val installed = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", java.util.Locale.KOREA).format(java.util.Date())
        // The time is written straight under UserRepository.USER_INSERT_DATE, in the pattern
        // formatted above, with X adding the zone offset.
        lock.context.userInfoDataStore.updateData { it.toMutablePreferences().apply { set(UserRepository.USER_INSERT_DATE, installed) } }
    }

    /** Launches the lock screen and opens its drawer once the habit missions are loaded. */
    private fun openDrawer(scenario: ActivityScenario<LockScreenActivity>): LockscreenViewModel {
        val model = lock.viewModel(scenario)
        // Both checks are needed: the state being non-null means the missions arrived, and the
        // text means their card has been composed.
        lock.await("the habit missions") { model.missionCompleteSourceState.value != null && lock.shown("단어 읽기") }
        // Closed, the drawer's sheet lies off screen.
        compose.onNodeWithText("단어 읽기").assertIsNotDisplayed()
        // updateDrawerValue is a suspend call, so runBlocking finishes it on the test thread
        // before the wait below starts.
        runBlocking { model.updateDrawerValue(DrawerValue.Open) }
        // runCatching turns the assertion that fails while the sheet slides in into false, so
        // await retries until the nickname shows.
        lock.await("the open drawer") { runCatching { compose.onNodeWithText(tester.nickname).assertIsDisplayed() }.isSuccess }
        return model
    }

    @Test
    fun theFloatMissionIconOpensTheDrawer() {
        ActivityScenario.launch(LockScreenActivity::class.java).use {
            lock.await("the habit missions") { lock.shown("단어 읽기") }
            val habitTab = hasText("습관 미션") and hasClickAction()
            // The tab is in the semantics tree while the drawer is closed, but it is not
            // displayed.
            compose.onNode(habitTab).assertIsNotDisplayed()
            // The mission icon is the page's last clickable at its right edge (the drawer's lie off screen).
            val width = compose.onRoot().fetchSemanticsNode().size.width.toFloat()
            // The right edge is compared with the root width exactly as floats, and onLast takes
            // the last match in tree order.
            compose.onAllNodes(hasClickAction()).filter(SemanticsMatcher("at the right edge") { it.positionInRoot.x + it.size.width == width }).onLast().performScrollTo().performClick()
            lock.await("the open drawer") { runCatching { compose.onNode(habitTab).assertIsDisplayed() }.isSuccess }
        }
    }

    @Test
    fun theDrawerShowsTheHabitMissionsAndCopiesTheReferralCode() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            openDrawer(scenario)
            compose.onNodeWithText("단어 읽기").performScrollTo().assertIsDisplayed()
            compose.onNodeWithText("오늘 단어 5개 읽기").assertIsDisplayed()

            val clipboard = lock.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The tap sits inside the wait, so a tap that lands before the row is ready is simply
            // retried until the clipboard holds the code stored in storeProfile.
            lock.await("the copied code") {
                runCatching { compose.onNodeWithText("추천인 코드 복사").performScrollTo().performClick() }
                clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "VOCA77"
            }
        }
    }

    @Test
    fun aMissionTitledWithoutADescriptionStillShowsItsCard() {
        lock.standIn.store.missions += Store.Mission(4, 2, "출석 체크", 1, 10)
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            openDrawer(scenario)
            compose.onNodeWithText("출석 체크").performScrollTo().assertIsDisplayed()
        }
    }

    @Test
    fun aCompletedMissionsCardClaimsItsReward() {
        lock.standIn.store.completeMission(tester, 1)
        // cashBefore is read after the mission is completed, so only the claim changes it: from
        // 100, for example, it must become 110.
        val cashBefore = tester.cash
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            openDrawer(scenario)
            compose.onNodeWithText("단어 읽기").performScrollTo().performClick()

            lock.await("the reward") { lock.shown("+10 캐시") }
            assertEquals("rewarded", tester.missionStatus[1])
            assertEquals(cashBefore + 10, tester.cash)
            compose.onNodeWithText("확인").performClick()
            lock.await("the reward closed") { !lock.shown("+10 캐시") }
        }
    }

    @Test
    fun theProfileOpensTheMainAppAtTheProfilePage() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = openDrawer(scenario)
            compose.onNodeWithText(tester.nickname).performClick()

            val app = shadowOf(lock.context as Application)
            // peek leaves the intent queued, and nextStartedActivity below takes it off the queue.
            lock.await("the main app") { app.peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
            val route = model.clickEventUseCase.repo.getRouteFlow()
            lock.await("the profile route") { runBlocking { route.first() } != null }
            // The route flow is awaited until it is non-null, because the click stores the route
            // asynchronously.
            assertEquals(ClickActionData("manual", "MyPage", null), runBlocking { route.first() })
        }
    }

    @Test
    fun theDrawersTabsLeaveTodaysWordWhereItIs() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lock.await("today's first word") { lock.shown("Day 1 1/", substring = true) }
            compose.onNodeWithText("다음").performScrollTo().performClick()
            lock.await("the second word") { lock.shown("Day 1 2/", substring = true) }
            // The drawer opens on its habit page (the missions), not on the word's position.
            openDrawer(scenario)
            compose.onNode(hasText("내 학습") and hasClickAction()).performClick()
            // Once the study page is selected, the habit card's text leaves the tree, so its
            // absence marks the switch.
            lock.await("the study page") { !lock.shown("단어 읽기") }
            compose.onNode(hasText("습관 미션") and hasClickAction()).performClick()
            lock.await("the habit page") { lock.shown("단어 읽기") }
            // After both tab changes the pager still shows the second word, as moved to before the
            // drawer opened.
            assertTrue(lock.shown("Day 1 2/", substring = true))
        }
    }
}
