package app.api

import app.network.HttpClientModule
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuizApiTest {

    private val standIn = BackendStandIn().start()
    private lateinit var api: QuizApi
    private lateinit var token: String

    @Before
    fun setUp() {
        System.setProperty(HttpClientModule.BASE_PROPERTY, standIn.baseUrl)
        api = QuizApi(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @After
    fun tearDown() {
        System.clearProperty(HttpClientModule.BASE_PROPERTY)
        standIn.stop()
    }

    @Test
    fun aRightAnswerLeavesABagWhoseCashIsAddedWhenItIsOpened() = runBlocking {
        val quiz = api.fetchTodayQuiz(token).data!!.quiz.first()

        val answer = api.submitAnswer(quiz.quiz_daily_queue_log_idx!!, quiz.answer!!, token).data!!
        assertEquals(true, answer.answer_yn)

        val bag = answer.money_bag!!
        val cash = CashRewardApi(HttpClientModule.provideHttpClient())
        val before = cash.getCashTotal(token).data!!.cash
        api.submit(token, 1, bag.cash_type!!, bag.type_value!!)
        assertEquals(before + bag.cash!!, cash.getCashTotal(token).data!!.cash)
    }
}
