package com.melsanix.voca.lockscreen

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.SignedInRule
import com.melsanix.data.auth.MoneyBag
import com.melsanix.voca.inapp.MainActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import backend.awaitOnMainLooper

/** The lock screen's view model loads today's quiz; a right answer, checked by the server, puts the server's cash bag in the lock screen's money bags. */
@RunWith(AndroidJUnit4::class)
class LockscreenQuizTest {

    @get:Rule
    val signedIn = SignedInRule()

    private fun await(what: String, done: () -> Boolean) = awaitOnMainLooper(what, 30_000, done)

    @Test
    fun aRightAnswerPutsTheServersCashBagOnTheLockScreen() {
        val tester = signedIn.tester
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var model: LockscreenViewModel
            scenario.onActivity { model = ViewModelProvider(it)[LockscreenViewModel::class.java] }
            await("today's quiz") { model.quizState.value != null }
            val quiz = model.quizState.value!!

            // The answer's phase lasts until the reload after the server's check brings the next
            // quiz, so each phase is recorded.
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
}
