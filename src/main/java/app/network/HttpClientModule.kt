package app.network

import app.image.ConfigBlock
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.Url

/**
 * Builds the ktor client that every API class shares, with the app's primary client configuration
 * ([ConfigBlock.primaryClientConfig]: kotlinx JSON, 30 s request and 10 s connect/socket timeouts,
 * a response observer, two retries). When the system property [BASE_PROPERTY] names a base
 * address (e.g. `http://127.0.0.1:8080`), each request keeps its path and query but goes to that
 * scheme, host and port; without it the URLs of the API classes stay as they are.
 */
object HttpClientModule {

    const val BASE_PROPERTY: String = "voca.api.base"

    fun provideHttpClient(): HttpClient {
        val base = System.getProperty(BASE_PROPERTY)?.takeIf { it.isNotBlank() }?.let { Url(it) }
        return HttpClient(CIO) {
            ConfigBlock.primaryClientConfig.invoke(this)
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
