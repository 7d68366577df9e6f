package com.melsanix.voca.lockscreen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** With a word answered wrong, the lock screen invites to the review quiz: its start loads the review quiz, and giving up in the retry prompt skips today's review on the server. */
@RunWith(AndroidJUnit4::class)
class ReviewQuizSheetTest {

    @get:Rule
    val lock = LockScreenRule()

    private val compose = lock.compose
    private val tester = lock.tester
    private val wrongWord = lock.standIn.store.words.first { it.categoryId == tester.categoryId }

    @Before
    fun aWrongAnswer() {
        tester.wrong[wrongWord.idx] = 1
    }

    // The node may go between finding and tapping it (an earlier tap took effect): the caller's wait decides.
    private fun clickIfShown(text: String) {
        if (lock.shown(text)) runCatching { compose.onNodeWithText(text).performScrollTo().performSemanticsAction(SemanticsActions.OnClick) }
    }

    @Test
    fun theStartLoadsTheReviewQuiz() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lock.await("the review invitation") { lock.shown("복습 퀴즈를 풀어 볼까요?") }
            val model = lock.viewModel(scenario)
            // A tap while the page still scrolls only stops the scroll, so the tap is repeated.
            lock.await("the review quiz") { clickIfShown("시작하기"); model.reviewQuiz.value != null }
            lock.await("the invitation closed") { !lock.shown("복습 퀴즈를 풀어 볼까요?") }
            assertEquals(wrongWord.word, model.reviewQuiz.value!!.word)
        }
    }

    @Test
    fun givingUpSkipsTodaysReview() {
        ActivityScenario.launch(LockScreenActivity::class.java).use {
            lock.await("the review invitation") { lock.shown("복습 퀴즈를 풀어 볼까요?") }
            lock.await("the retry prompt") { clickIfShown("오늘은 그만 볼래요"); lock.shown("틀린 단어를 다시 풀어 보세요") }
            lock.await("the review skipped on the server") { clickIfShown("그만하기"); tester.reviewChecked }
            lock.await("the prompt closed") { !lock.shown("틀린 단어를 다시 풀어 보세요") }
        }
    }
}
