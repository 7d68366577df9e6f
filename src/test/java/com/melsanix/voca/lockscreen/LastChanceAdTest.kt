package com.melsanix.voca.lockscreen

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Two wrong answers to today's quiz leave a last chance (kept when the server's reload brings the
 * same quiz): it takes no answer until its interstitial was shown, then one more.
 */
@RunWith(AndroidJUnit4::class)
class LastChanceAdTest {

    @get:Rule
    val lock = LockScreenRule()

    @Test
    fun twoWrongAnswersLeaveALastChanceThatOnlyItsAdOpens() {
        val tester = lock.tester
        lock.startAdModule()
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            lock.await("today's quiz") { model.quizState.value != null }
            val quiz = model.quizState.value!!
            val wrong = (1..4).filter { it != quiz.answer }
            model.selectAnswer(wrong[0])
            lock.await("the first wrong answer checked") { tester.quizTry == 1 && model.quizState.value?.answer_cnt == 1 }
            model.selectAnswer(wrong[1])
            lock.await("the second wrong answer checked") { tester.quizTry == 2 && model.quizState.value?.answer_cnt == 2 && !model.isRefreshing.value }
            lock.await("the last chance") { lock.shown("광고 보고 한 번 더 풀기") }

            // The last chance takes no answer until its ad was seen.
            model.selectAnswer(quiz.answer!!)
            lock.watchInterstitial(scenario, "광고 보고 한 번 더 풀기", LAST_CHANCE_AD_UNIT_KEY)
            lock.await("the quiz open again") { model.quizPhase.value == QuizPhase.Quiz && !lock.shown("광고 보고 한 번 더 풀기") }
            assertEquals(2, tester.quizTry)
            model.selectAnswer(quiz.answer!!)

            lock.await("the right answer's bag") { tester.bags.isNotEmpty() }
            assertEquals(3, tester.quizTry)
            assertEquals(listOf(quiz.quiz_cash to "quiz"), tester.bags.map { it.cash to it.cashType })
        }
    }
}
