/*
 * Wraps the quiz endpoints in Ktor calls on the injected HttpClient. Each method builds one
 * request to a fixed URL and returns the decoded reply as a CommonResponse. The reply body is
 * decoded by body() into the declared type, whose data part is nullable for most calls. GET calls
 * send no body. POST calls that carry data serialize an org.json object to a String and set the
 * JSON content type by hand. The caller supplies the token on every call, and no state is shared
 * between calls.
 */
package app.api

import app.flow.CommonResponse
import app.study.serializers.ReviewQuiz
import com.melsanix.data.MoneyBagItem
import com.melsanix.data.MoneyBags
import com.melsanix.data.study.Answer
import com.melsanix.data.study.ReviewQuizAnswer
import com.melsanix.data.study.TodayQuiz
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import org.json.JSONObject

/**
 * The quiz service: today's quiz and its answers, the review quiz, the money bags a quiz leaves
 * and their bonuses. Each call sends the bare token as a Bearer Authorization header.
 */
class QuizApi(private val httpClient: HttpClient) {

    /**
     * A plain GET with no parameters beyond the token; the server works out the user's quiz from
     * the token alone.
     */
    suspend fun fetchTodayQuiz(token: String): CommonResponse<TodayQuiz?> {
        val response = httpClient.request("https://prod.api.wordstudy.example/quiz/today") {
            header(HttpHeaders.Authorization, "Bearer $token")
            method = HttpMethod.Get
        }
        return response.body()
    }

    /**
     * Sends the chosen answer for one queued quiz: {"quiz_daily_queue_log_idx":…,"answer":…}.
     */
    suspend fun submitAnswer(quizDailyQueueLogIdx: Int, answer: Int, token: String): CommonResponse<Answer?> {
        // For example, submitAnswer(12, 3, t) posts {"quiz_daily_queue_log_idx":12,"answer":3}.
        val response = httpClient.request("https://prod.api.wordstudy.example/quiz/answer") {
            header(HttpHeaders.Authorization, "Bearer $token")
            // setBody gets a plain String here, so the JSON content type comes only from this
            // call; it must stay paired with the string body.
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
            setBody(JSONObject().apply {
                put("quiz_daily_queue_log_idx", quizDailyQueueLogIdx)
                put("answer", answer)
            }.toString())
        }
        return response.body()
    }

    suspend fun fetchMoneyBags(token: String): CommonResponse<MoneyBags?> {
        // GET with no body; returns the user's money bags wrapped in the common envelope.
        val response = httpClient.request("https://prod.api.wordstudy.example/quiz/moneyBag/list") {
            header(HttpHeaders.Authorization, "Bearer $token")
            method = HttpMethod.Get
        }
        return response.body()
    }

    /**
     * Opens [count] coins of a money bag: {"open_cnt":…,"cash_type":…,"type_value":…}.
     */
    suspend fun submit(token: String, count: Int, cashType: String, typeValue: String): CommonResponse<MoneyBagItem?> {
        // For example, submit(t, 2, a, b) posts {"open_cnt":2,"cash_type":a,"type_value":b}, and
        // the reply carries the opened item.
        val response = httpClient.request("https://prod.api.wordstudy.example/quiz/moneyBag/open") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
            setBody(JSONObject().apply {
                put("open_cnt", count)
                put("cash_type", cashType)
                put("type_value", typeValue)
            }.toString())
        }
        return response.body()
    }

    /**
     * The bonus of a quiz's reward ad: {"quiz_idx":…,"bonus_cash":…}.
     */
    suspend fun requestBonus(quizIdx: Int, bonusCash: Int, token: String): CommonResponse<MoneyBagItem?> {
        // The quiz index and the bonus amount are both sent as JSON numbers; the reply has the
        // same MoneyBagItem shape as an opened bag.
        val response = httpClient.request("https://prod.api.wordstudy.example/quiz/bonus") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
            setBody(JSONObject().apply {
                put("quiz_idx", quizIdx)
                put("bonus_cash", bonusCash)
            }.toString())
        }
        return response.body()
    }

    suspend fun requestReview(token: String): CommonResponse<ReviewQuiz?> {
        // Fetches the review quiz; the data is null when the server has none to give.
        val response = httpClient.request("https://prod.api.wordstudy.example/quiz/review") {
            header(HttpHeaders.Authorization, "Bearer $token")
            method = HttpMethod.Get
        }
        return response.body()
    }

    suspend fun checkReview(displayType: Int, token: String): CommonResponse<ReviewQuizAnswer?> {
        // Only display_type is sent; the server's verdict comes back as a ReviewQuizAnswer.
        val response = httpClient.request("https://prod.api.wordstudy.example/quiz/review/check") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
            setBody(JSONObject().apply {
                put("display_type", displayType)
            }.toString())
        }
        return response.body()
    }

    suspend fun skipReview(token: String): CommonResponse<Unit> {
        // A POST with a JSON content type but no body; the Unit data means only the envelope's
        // status fields matter to callers.
        val response = httpClient.request("https://prod.api.wordstudy.example/quiz/review/skip") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
        }
        return response.body()
    }

    suspend fun requestBonusReview(token: String): CommonResponse<MoneyBagItem?> {
        // Also sends no body, so the bonus is tied to the user only through the token.
        val response = httpClient.request("https://prod.api.wordstudy.example/quiz/review/bonus") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
        }
        return response.body()
    }
}
