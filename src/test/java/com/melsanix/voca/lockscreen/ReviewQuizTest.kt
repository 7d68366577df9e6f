package com.melsanix.voca.lockscreen

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.data.auth.MoneyBag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import backend.awaitOnMainLooper

/** A wrong answer to today's quiz is recorded by the server; the review push opens the review quiz on that word (beside today's quiz), and its right answer is checked by the server, whose review bag joins the money bags. */
@RunWith(AndroidJUnit4::class)
class ReviewQuizTest {

    @get:Rule
    val standIn = BackendStandInRule()

    private fun await(what: String, done: () -> Boolean) = awaitOnMainLooper(what, 30_000, done)

    @Test
    fun aWrongAnswerComesBackInTheReviewQuizWhoseRightAnswerEarnsTheReviewBag() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tester = standIn.store.userByProvider("kakao-tester")!!
        runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }
        val controller = Robolectric.buildActivity(LockScreenActivity::class.java).setup()
        await("the lock screen's view model") { runCatching { controller.get().lockscreenViewModel }.isSuccess }
        val model = controller.get().lockscreenViewModel
        await("today's quiz") { model.quizState.value != null && !model.isReviewModeState.value }
        val quiz = model.quizState.value!!

        // Three chances: a wrong answer is recorded and the quiz stays open with the answer tried.
        val queued = standIn.store.quizQueue.values.first { it.word.word == quiz.word }
        model.selectAnswer(quiz.answer!! % 4 + 1)
        await("the wrong answer on the server") { queued.tried.size == 1 && tester.wrong.isNotEmpty() }
        await("the same quiz with its answer tried") { model.quizState.value?.answer_value == queued.tried }
        controller.newIntent(Intent(context, LockScreenActivity::class.java).putExtra("event", "review_quiz"))
        await("the review quiz") { model.reviewQuiz.value != null }
        val review = model.reviewQuiz.value!!
        assertEquals(quiz.word, review.word)

        model.selectReviewAnswer(review.answer!!)
        val bags = model.addMoneyBagsUseCase.repo.localCashDataStore.rewardUpdates
        await("the review bag") { bags.replayCache.firstOrNull().orEmpty().isNotEmpty() }
        assertEquals(MoneyBag(10, "review", tester.bags.single().typeValue), bags.replayCache.first()!!.first())
    }
}
