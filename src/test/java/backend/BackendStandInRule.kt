package backend

import androidx.work.impl.WorkManagerImpl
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
        dropWorkManager()
    }

    /**
     * Robolectric gives each test a new application but keeps WorkManager's process-wide instance,
     * built over the first test's (whose workers' HTTP client points at that test's stand-in): it
     * goes with the test, so the next test's application builds its own, as a new process would.
     */
    private fun dropWorkManager() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
