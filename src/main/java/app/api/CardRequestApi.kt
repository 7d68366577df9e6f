/*
 * Sends one authenticated POST carrying a card id. The reply comes back as a CommonResponse whose
 * payload may be null, so callers must handle an empty result.
 */
package app.api

import com.melsanix.data.event.toyou.EventResponseCardId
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

class CardRequestApi(
    private val httpClient: HttpClient
) {

    suspend fun sendCardRequest(cardId: Int, token: String): CommonResponse<EventResponseCardId?> {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://to-you.api-service.example/card-requests/old-user")
            header("Authorization", "Bearer $token")
            // The body is serialized to a string before it is set; a cardId of 7 becomes
            // {"cardId":7}.
            setBody(JSONObject().apply {
                put("cardId", cardId)
            }.toString())
            method = HttpMethod.Post
        }
        return HttpStatement(request, httpClient).execute().body()
    }
}
