package primaryclient

import android.util.Log
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation

/**
 * The primary HTTP client's response observer: logs the status of each response.
 */
class ResponseCallback(@Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
        Log.d("HTTP status:", "${response.status.value}")
    }
}
