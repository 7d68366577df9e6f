package app.config2

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest

/**
 * The request of another call, answered as belonging to [call].
 */
class ConfigRequest(override val call: HttpClientCall, origin: HttpRequest) : HttpRequest by origin
