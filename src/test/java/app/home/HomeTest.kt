package app.home

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.ReviewStateStore
import app.prefs.UserRepository
import app.prefs.reviewStateDataSource
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import backend.readyForHome
import com.melsanix.voca.inapp.MainActivity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home page a signed-in user reaches from the launcher: its study streak, menu tiles, the alarm bell and the review prompt. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Launches the app for the seed user, signed in with the tutorial done and every permission the splash checks, until home shows. */
    private fun launchHome(): ActivityScenario<MainActivity> {
        runBlocking {
            UserRepository(app.userInfoDataStore).saveAccessToken(standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!))
        }
        readyForHome(app)
        return ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).also {
            compose.waitUntil(60_000) { shows("학습노트") }
        }
    }

    private fun nodes(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true)

    private fun shows(text: String) = nodes(text).fetchSemanticsNodes().isNotEmpty()

    /** Waits until [done]; a timeout names [what] and lists the texts on screen. */
    private fun await(what: String, done: () -> Boolean) = try {
        compose.waitUntil(30_000, done)
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("timed out waiting for $what; on screen: " + nodes("").fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }, e)
    }

    /** The header's rightmost button above the tabs: the alarm bell (an icon without text). */
    private fun bell(): SemanticsNode {
        val tabsTop = nodes("학습노트").onFirst().fetchSemanticsNode().boundsInRoot.top
        return compose.onAllNodes(hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes()
            .filter { it.boundsInRoot.bottom <= tabsTop && SemanticsProperties.Text !in it.config }
            .maxBy { it.boundsInRoot.right }
    }

    /** Whether [text] shows on screen (a hidden sheet's content is composed too, off screen). */
    private fun displays(text: String) = shows(text) && nodes(text).onFirst().isDisplayed()

    @Test
    fun eachMenuTileAndTheBellOpenTheirPagesAndBackReturnsHome() {
        // Study today and on the two days before: the streak shows three days.
        (0L..2L).forEach { standIn.store.userByProvider("kakao-tester")!!.studyDays[LocalDate.now().minusDays(it).toString()] = mutableSetOf(1) }
        launchHome().use { scenario ->
            await("the study streak") { shows("3일 연속") }
            val pages = listOf(
                "혜택" to "쿠팡 인기 상품 구경하기",
                "친구 초대" to "카톡으로 초대하기",
                "쇼핑" to "쇼핑",
                "내 쿠폰함" to "쿠폰함",
                "사용 방법" to "예제앱 사용방법", // the in-app web view's title
                "" to "모두 읽음 ", // the bell
            )
            for ((tile, page) in pages) {
                if (tile.isEmpty()) bell().let { compose.runOnUiThread { it.config[SemanticsActions.OnClick].action!!() } }
                else compose.onAllNodesWithText(tile).onFirst().performSemanticsAction(SemanticsActions.OnClick) // below the fold
                await("the page of \"$tile\"") { !shows("학습노트") && shows(page) }
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                await("home again") { shows("학습노트") }
            }
        }
    }

    @Test
    fun aPlayStoreUserWhoSolvedFourQuizzesIsAskedAboutTheAppThenForAnOpinion() {
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        runBlocking { app.reviewStateDataSource.edit { it[ReviewStateStore.QUIZ_CNT_KEY] = 4 } }
        launchHome().use {
            compose.waitUntil(30_000) { displays("만족해요👍🏻") }
            compose.onAllNodesWithText("아쉬운 점이 있어요🥲").onFirst().performClick()
            compose.waitUntil(30_000) { displays("네, 의견 남길래요.") }
        }
    }
}
