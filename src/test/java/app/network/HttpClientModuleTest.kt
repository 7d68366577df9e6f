/*
 * Starts a local HTTP server that fails the first request, points the app's client at it through a
 * system property, and expects the client to retry once and end with 200. The property is cleared
 * after each test so that later tests get the default address.
 */
package app.network

import com.sun.net.httpserver.HttpServer
import io.ktor.client.request.get
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpClientModuleTest {

    /**
     * Atomic because the server's handler runs on its own thread while the test reads the count.
     */
    private val calls = AtomicInteger()

    // Answers 503 to the first request and 200 to the rest.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            exchange.sendResponseHeaders(if (calls.incrementAndGet() == 1) 503 else 200, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty(HttpClientModule.BASE_PROPERTY)
    }

    @Test
    fun aServerErrorIsRetriedAtTheBaseAddress() = runBlocking {
        System.setProperty(HttpClientModule.BASE_PROPERTY, "http://127.0.0.1:${server.address.port}")
        // The URL's host differs from the local server, so the 200 and the call count show that
        // the request went to the address set in the property.
        val response = HttpClientModule.provideHttpClient().get("https://api.example/v1/anything")
        assertEquals(200, response.status.value)
        // Two calls: the first got 503 and the retry got 200.
        assertEquals(2, calls.get())
    }
}
