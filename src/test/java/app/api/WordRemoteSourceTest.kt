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
class WordRemoteSourceTest {

    private val standIn = BackendStandIn().start()
    private lateinit var api: WordRemoteSource
    private lateinit var token: String

    @Before
    fun setUp() {
        System.setProperty(HttpClientModule.BASE_PROPERTY, standIn.baseUrl)
        api = WordRemoteSource(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @After
    fun tearDown() {
        System.clearProperty(HttpClientModule.BASE_PROPERTY)
        standIn.stop()
    }

    @Test
    fun aWrongQuizAnswerListsTheWordAsWrong() = runBlocking {
        val quizApi = QuizApi(HttpClientModule.provideHttpClient())
        val quiz = quizApi.fetchTodayQuiz(token).data!!.quiz.first()
        quizApi.submitAnswer(quiz.quiz_daily_queue_log_idx!!, quiz.answer!! % 4 + 1, token)

        val wrong = api.getWrongWords(1, 20, token).data!!.wrongWordList.single()
        assertEquals(quiz.word_idx, wrong.wordIdx)
        assertEquals(1, wrong.wrongCnt)
    }
}
