/*
 * Posts a JSON log to a fixed logs endpoint through one shared HTTP client and reports the outcome
 * as a Result.
 */
package logging

import app.network.HttpClientModule
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import org.json.JSONObject

object LogUploader {

    /**
     * Created once, when the object is first used, and reused for every upload.
     */
    private val httpClient = HttpClientModule.provideHttpClient()

    // Sends the log wrapped in a "MessageBody" field; any failure is returned, not thrown.
    suspend fun uploadLog(log: JSONObject): Result<Unit> {
        return try {
            val request = HttpRequestBuilder()
            request.contentType(ContentType.Application.Json)
            request.url("https://gw.api-logs.example/logs/v1/ad")
            // The log travels as a string value inside the wrapper, so its JSON arrives escaped
            // rather than nested.
            request.setBody(JSONObject().apply { put("MessageBody", log.toString()) }.toString())
            request.method = HttpMethod.Post
            // No response status is read here, so success means only that execute returned without
            // throwing.
            HttpStatement(request, httpClient).execute()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
