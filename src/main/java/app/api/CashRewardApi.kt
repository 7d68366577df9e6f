/*
 * Wraps the reward and cash HTTP endpoints as suspend calls that share one injected Ktor client.
 * Each method builds a request with the endpoint URL, a Bearer token header and an HTTP method,
 * plus a JSON text body for POSTs. It runs the request through an HttpStatement and decodes the
 * response into a CommonResponse whose payload type comes from the method's return type. No state
 * is kept between calls.
 */
package app.api

import app.flow.CommonResponse
import com.melsanix.data.MoneyBagItem
import com.melsanix.data.cash.CashData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import org.json.JSONObject

class CashRewardApi(private val httpClient: HttpClient) {

    /**
     * Reads the cash total with a GET that has no body; the payload is nullable, so callers must
     * handle a response that has no CashData.
     */
    suspend fun getCashTotal(token: String): CommonResponse<CashData?> {
        val request = HttpRequestBuilder().apply {
            url("https://prod.api.wordapp.example/cash/total")
            header("Authorization", "Bearer $token")
            method = HttpMethod.Get
        }
        // body() takes its target type from the declared return type, so changing
        // CommonResponse<CashData?> also changes how the response JSON is decoded.
        return HttpStatement(request, httpClient).execute().body()
    }

    suspend fun requestReward(bonusCash: Int, token: String, rewardType: String): CommonResponse<MoneyBagItem?> {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://prod.api.wordapp.example/cash/request-reward")
            header("Authorization", "Bearer $token")
            // The body is serialized to a String by hand, so the JSON content type set above is
            // what tells the server to parse it as JSON.
            setBody(JSONObject().apply {
                put("bonus_cash", bonusCash)
                put("reward_type", rewardType)
            }.toString())
            method = HttpMethod.Post
        }
        return HttpStatement(request, httpClient).execute().body()
    }

    /**
     * Differs from the Coupang request only in URL; both send just bonus_cash, with no
     * reward_type.
     */
    suspend fun requestAliexpressCash(bonusCash: Int, token: String): CommonResponse<MoneyBagItem?> {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://prod.api.wordapp.example/cash/request-aliexpress")
            header("Authorization", "Bearer $token")
            setBody(JSONObject().apply {
                put("bonus_cash", bonusCash)
            }.toString())
            method = HttpMethod.Post
        }
        return HttpStatement(request, httpClient).execute().body()
    }

    suspend fun requestCoupangCash(bonusCash: Int, token: String): CommonResponse<MoneyBagItem?> {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://prod.api.wordapp.example/cash/request-coupang")
            header("Authorization", "Bearer $token")
            setBody(JSONObject().apply {
                put("bonus_cash", bonusCash)
            }.toString())
            method = HttpMethod.Post
        }
        return HttpStatement(request, httpClient).execute().body()
    }

    suspend fun claimHoroscopeReward(bonusCash: Int, token: String): CommonResponse<MoneyBagItem?> {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://horoscope.api.wordapp.example/v1/horoscopes/reward")
            header("Authorization", "Bearer $token")
            setBody(JSONObject().apply {
                // This host expects camelCase bonusCash, while the cash host's endpoints use
                // snake_case bonus_cash; keep each key matched to its endpoint.
                put("bonusCash", bonusCash)
            }.toString())
            method = HttpMethod.Post
        }
        return HttpStatement(request, httpClient).execute().body()
    }

    suspend fun claimHoroscopeShareReward(token: String, time: String?): CommonResponse<MoneyBagItem?> {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://horoscope.api.wordapp.example/v1/horoscopes/shares/rewards")
            header("Authorization", "Bearer $token")
            setBody(JSONObject().apply {
                // With org.json, putting a null value removes the key, so a null time sends an
                // empty object {} rather than "time": null.
                put("time", time)
            }.toString())
            method = HttpMethod.Post
        }
        return HttpStatement(request, httpClient).execute().body()
    }
}
