/*
 * Wraps two calls to one ads endpoint: a GET that reads the tier configuration and a POST that
 * reports a view. Each method builds its own request with a bearer token in the Authorization
 * header and runs it through the shared HttpClient. No state is kept between calls.
 */
package app.api

import app.ads.data.AdsTierConfig
import app.ads.data.AdsTierConfigRequestBodyData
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

class AdsApi(
    private val httpClient: HttpClient
) {
    /**
     * Uses the same URL as reportAdView and differs only in the method. body() turns the reply
     * into AdsTierConfig and throws if it cannot.
     */
    suspend fun fetchAdsTierConfig(token: String): AdsTierConfig {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://gw.api-service.example/ads/v1/view")
            header("Authorization", "Bearer $token")
            method = HttpMethod.Get
        }
        return HttpStatement(request, httpClient).execute().body()
    }

    suspend fun reportAdView(token: String, data: AdsTierConfigRequestBodyData) {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://gw.api-service.example/ads/v1/view")
            header("Authorization", "Bearer $token")
            JSONObject().apply {
                put("token", token)
            }
            // Only the inner field object is built by JSONObject, which escapes its values. The
            // outer MessageBody wrapper is literal text around it, giving for example {
            // "MessageBody": {"userId":...} }.
            setBody("{ \"MessageBody\": ${
                JSONObject().apply {
                    put("userId", data.userId)
                    put("type", data.type)
                    put("placement", data.placement)
                    put("timestamp", data.timestamp)
                }
            } }")
            method = HttpMethod.Post
        }
        // The reply is neither read nor checked, so callers see a failure only when execute
        // throws.
        HttpStatement(request, httpClient).execute()
    }
}
