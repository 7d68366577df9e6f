/*
 * Groups the calls to the horoscope service on one shared HttpClient. Each method builds a fresh
 * request, executes it and turns the reply into a CommonResponse whose payload may be null. Reads
 * use GET and the user update uses PUT. Every call except fetchCashData adds a bearer token.
 */
package app.api

import com.melsanix.data.cash.CashData
import app.horoscope.HoroscopeInfo
import app.horoscope.HoroscopeShareInfo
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
import app.flow.CommonResponse

class HoroscopeApi(
    private val httpClient: HttpClient
) {

    /**
     * birth goes into the query string exactly as given, with no encoding step in this method.
     */
    suspend fun fetchHoroscope(token: String, birth: String): CommonResponse<HoroscopeInfo?> {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://horoscope.api-service.example/v1/horoscopes?birth=$birth")
            header("Authorization", "Bearer $token")
            method = HttpMethod.Get
        }
        return HttpStatement(request, httpClient).execute().body()
    }

    /**
     * Unlike fetchHoroscope, this call has no parameters besides the token.
     */
    suspend fun fetchHoroscopeShares(token: String): CommonResponse<HoroscopeShareInfo?> {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://horoscope.api-service.example/v1/horoscopes/shares")
            header("Authorization", "Bearer $token")
            method = HttpMethod.Get
        }
        return HttpStatement(request, httpClient).execute().body()
    }

    /**
     * This is the only call here that sends no Authorization header and no content type.
     */
    suspend fun fetchCashData(): CommonResponse<CashData?> {
        val request = HttpRequestBuilder().apply {
            url("https://horoscope.api-service.example/v1/horoscopes/cash")
            method = HttpMethod.Get
        }
        return HttpStatement(request, httpClient).execute().body()
    }

    /**
     * userId picks the resource path, so 12 targets users/12, while gender and birth travel in the
     * JSON body. The Unit payload means success carries no data.
     */
    suspend fun updateHoroscopeUser(
        token: String,
        userId: Int,
        gender: String,
        birth: String
    ): CommonResponse<Unit?> {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://horoscope.api-service.example/v1/horoscopes/users/$userId")
            header("Authorization", "Bearer $token")
            setBody(JSONObject().apply {
                put("gender", gender)
                put("birth", birth)
            }.toString())
            method = HttpMethod.Put
        }
        return HttpStatement(request, httpClient).execute().body()
    }
}
