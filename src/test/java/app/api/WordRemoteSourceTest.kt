/*
 * Checks that a wrong answer sent through QuizApi appears in WordRemoteSource's wrong-word list.
 * The list is read with the arguments 1 and 20. It must hold exactly one entry, whose word is the
 * quiz's word and whose count is 1.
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
class WordRemoteSourceTest {

    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var api: WordRemoteSource
    private lateinit var token: String

    @Before
    fun setUp() {
        api = WordRemoteSource(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @Test
    fun aWrongQuizAnswerListsTheWordAsWrong() = runBlocking {
        val quizApi = QuizApi(HttpClientModule.provideHttpClient())
        val quiz = quizApi.fetchTodayQuiz(token).data!!.quiz.first()
        // For an answer in 1..4, answer % 4 + 1 always gives a different choice: 1→2, 2→3, 3→4,
        // 4→1. So this answer is wrong.
        quizApi.submitAnswer(quiz.quiz_daily_queue_log_idx!!, quiz.answer!! % 4 + 1, token)

        val wrong = api.getWrongWords(1, 20, token).data!!.wrongWordList.single()
        assertEquals(quiz.word_idx, wrong.wordIdx)
        assertEquals(1, wrong.wrongCnt)
    }
}
