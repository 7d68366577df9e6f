/*
 * Checks that a right quiz answer leaves a money bag whose cash is credited piece by piece through
 * QuizApi.submit. The total is read back through CashRewardApi. The test answers today's first
 * quiz with the quiz's own answer value, then sends the bag in two parts and compares the total
 * after each part.
 */
package app.api

import app.network.HttpClientModule
import backend.BackendStandInRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuizApiTest {

    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var api: QuizApi
    private lateinit var token: String

    @Before
    fun setUp() {
        api = QuizApi(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @Test
    fun aRightAnswerLeavesABagWhoseCoinsAreAddedAsTheyAreOpened() = runBlocking {
        val quiz = api.fetchTodayQuiz(token).data!!.quiz.first()

        // Answering with the quiz's own answer field makes answer_yn true, and the reply then
        // carries the bag.
        val answer = api.submitAnswer(quiz.quiz_daily_queue_log_idx!!, quiz.answer!!, token).data!!
        assertEquals(true, answer.answer_yn)

        val bag = answer.money_bag!!
        val cash = CashRewardApi(HttpClientModule.provideHttpClient())
        val before = cash.getCashTotal(token).data!!.cash
        // Each coin of the bag is one cash, opened one at a time as the lock screen's pocket does.
        api.submit(token, 1, bag.cash_type!!, bag.type_value!!)
        assertEquals(before + 1, cash.getCashTotal(token).data!!.cash)
        // The rest of the bag, cash minus one, goes in a single call. For example, a bag of 5 on a
        // start of 100 reads 101 after the first call and 105 after this one.
        api.submit(token, bag.cash!! - 1, bag.cash_type!!, bag.type_value!!)
        assertEquals(before + bag.cash!!, cash.getCashTotal(token).data!!.cash)
    }
}
