package com.melsanix.voca.lockscreen

import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** With a word answered wrong, the lock screen invites to the review quiz: its start loads the review quiz, and giving up in the retry prompt skips today's review on the server. */
@RunWith(AndroidJUnit4::class)
class ReviewQuizSheetTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tester = standIn.store.userByProvider("kakao-tester")!!
    private val wrongWord = standIn.store.words.first { it.categoryId == tester.categoryId }

    @Before
    fun signInWithAWrongAnswer() = runBlocking<Unit> {
        UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester))
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(context.packageName, true)
        tester.wrong[wrongWord.idx] = 1
    }

    private fun await(what: String, done: () -> Boolean) = compose.waitUntil(30_000) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        done()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // The node may go between finding and tapping it (an earlier tap took effect): the caller's wait decides.
    private fun clickIfShown(text: String) {
        if (shown(text)) runCatching { compose.onNodeWithText(text).performScrollTo().performSemanticsAction(SemanticsActions.OnClick) }
    }

    @Test
    fun theStartLoadsTheReviewQuiz() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            await("the review invitation") { shown("복습 퀴즈를 풀어 볼까요?") }
            lateinit var model: LockscreenViewModel
            scenario.onActivity { model = it.lockscreenViewModel }
            // A tap while the page still scrolls only stops the scroll, so the tap is repeated.
            await("the review quiz") { clickIfShown("시작하기"); model.reviewQuiz.value != null }
            await("the invitation closed") { !shown("복습 퀴즈를 풀어 볼까요?") }
            assertEquals(wrongWord.word, model.reviewQuiz.value!!.word)
        }
    }

    @Test
    fun givingUpSkipsTodaysReview() {
        ActivityScenario.launch(LockScreenActivity::class.java).use {
            await("the review invitation") { shown("복습 퀴즈를 풀어 볼까요?") }
            await("the retry prompt") { clickIfShown("오늘은 그만 볼래요"); shown("틀린 단어를 다시 풀어 보세요") }
            await("the review skipped on the server") { clickIfShown("그만하기"); tester.reviewChecked }
            await("the prompt closed") { !shown("틀린 단어를 다시 풀어 보세요") }
        }
    }
}
