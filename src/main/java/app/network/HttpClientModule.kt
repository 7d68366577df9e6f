package app.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import retry.RetryDelays
import shared.RetryRules

/**
 * Builds the ktor client that every API class shares: kotlinx JSON, 30 s request and 10 s
 * connect/socket timeouts, two retries. When the system property [BASE_PROPERTY] names a base
 * address (e.g. `http://127.0.0.1:8080`), each request keeps its path and query but goes to that
 * scheme, host and port; without it the URLs of the API classes stay as they are.
 */
object HttpClientModule {

    const val BASE_PROPERTY: String = "voca.api.base"

    fun provideHttpClient(): HttpClient {
        val base = System.getProperty(BASE_PROPERTY)?.takeIf { it.isNotBlank() }?.let { Url(it) }
        return HttpClient(CIO) {
            install(ContentNegotiation) {
                json(Json {
                    prettyPrint = true
                    isLenient = true
                    ignoreUnknownKeys = true
                    explicitNulls = false
                })
            }
            install(HttpTimeout) {
                requestTimeoutMillis = 30000L
                connectTimeoutMillis = 10000L
                socketTimeoutMillis = 10000L
            }
            install(HttpRequestRetry) {
                maxRetries = 2
                retryIf(-1, RetryRules.primaryResponseRetry)
                retryOnExceptionIf(-1, RetryRules.primaryExceptionRetry)
                delayMillis(true, RetryDelays.primaryDelay)
            }
            if (base != null) {
                install(createClientPlugin("BaseAddress") {
                    onRequest { request, _ ->
                        request.url.protocol = base.protocol
                        request.url.host = base.host
                        request.url.port = base.port
                    }
                })
            }
        }
    }
}
