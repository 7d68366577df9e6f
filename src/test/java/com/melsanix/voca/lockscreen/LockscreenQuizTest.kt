package com.melsanix.voca.lockscreen

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import com.melsanix.data.auth.MoneyBag
import com.melsanix.voca.inapp.MainActivity
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import backend.awaitOnMainLooper

/**
 * The lock screen's view model loads today's quiz; a right answer, checked by the server, puts the
 * server's cash bag in the lock screen's money bags, and stays on the lock screen, bookmarking
 * nothing, until "퀴즈 풀기" brings the next quiz.
 */
@RunWith(AndroidJUnit4::class)
class LockscreenQuizTest {

    @get:Rule
    val signedIn = LockScreenRule()

    private fun await(what: String, done: () -> Boolean) = awaitOnMainLooper(what, 30_000, done)

    @Test
    fun aRightAnswerPutsTheServersCashBagOnTheLockScreen() {
        val tester = signedIn.tester
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var model: LockscreenViewModel
            scenario.onActivity { model = ViewModelProvider(it)[LockscreenViewModel::class.java] }
            await("today's quiz") { model.quizState.value != null }
            val quiz = model.quizState.value!!

            // Each phase is recorded.
            val phases = mutableListOf<QuizPhase>()
            model.quizPhase.onEach { phases += it }.launchIn(model.viewModelScope)
            model.selectAnswer(quiz.answer!!)

            val bags = model.addMoneyBagsUseCase.repo.localCashDataStore.rewardUpdates
            await("the answer's bag") { bags.replayCache.firstOrNull().orEmpty().isNotEmpty() }
            val bag = tester.bags.single()
            assertTrue(QuizPhase.Answer in phases)
            assertEquals(listOf(MoneyBag(quiz.quiz_cash, "quiz", bag.typeValue)), bags.replayCache.first())
        }
    }

    @Test
    fun aRightAnswerStaysUntilTheNextQuizAndBookmarksNothing() {
        val lock = signedIn
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            lock.await("today's quiz") { model.quizState.value != null && lock.shown("퀴즈 풀기") }
            val quiz = model.quizState.value!!
            val bags = lock.tester.bags.size
            val choice = listOf(quiz.example_1, quiz.example_2, quiz.example_3, quiz.example_4)[quiz.answer!! - 1]!!
            lock.compose.onAllNodes(hasText(choice) and hasClickAction()).onLast().performScrollTo().performClick()

            val answered = "정답입니다! +${quiz.quiz_cash}캐시"
            lock.await("the server's check") { lock.shown(answered) && lock.tester.bags.size > bags }
            // Two seconds after the server's check (a reload would have brought the next quiz by then).
            val end = System.currentTimeMillis() + 2_000
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                assertTrue(lock.shown(answered))
            }
            // The answered word's card (the list its mark follows) has no bookmark.
            assertFalse(quiz.word_idx.toString() in runBlocking { model.bookmarkWords.first() })

            // The first "퀴즈 풀기" is the card's button (the closed drawer's quiz mission is titled so too).
            lock.compose.onAllNodesWithText("퀴즈 풀기").onFirst().performScrollTo().performClick()
            lock.await("the next quiz") { model.quizState.value?.quiz_idx != quiz.quiz_idx && !lock.shown(answered) }
        }
    }
}
