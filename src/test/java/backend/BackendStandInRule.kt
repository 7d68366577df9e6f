package backend

import app.network.HttpClientModule
import org.junit.rules.ExternalResource

/**
 * Runs the backend stand-in for one test and points the program's HTTP client at it.
 */
class BackendStandInRule : ExternalResource() {
    private val server = BackendStandIn().start()

    val store get() = server.store

    val baseUrl get() = server.baseUrl

    override fun before() {
        System.setProperty(HttpClientModule.BASE_PROPERTY, server.baseUrl)
    }

    override fun after() {
        server.stop()
    }
}
