/*
 * Requests a deep link for one Coupang product URL and sub id "AOScoupang1". It expects rCode "0"
 * and exactly one entry whose originalUrl is the URL sent.
 */
package app.api

import app.network.HttpClientModule
import backend.BackendStandInRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoupangDeepLinkApiTest {

    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun deepLinkRequestReachesTheStandInInsteadOfCoupang() = runBlocking {
        val api = CoupangDeepLinkApiImpl(HttpClientModule.provideHttpClient())

        val reply = api.createDeepLink(app.quarivik.AuthSession.getAuthToken(), "https://www.coupang.com/vp/products/1", "AOScoupang1")

        assertEquals("0", reply.rCode)
        assertEquals("https://www.coupang.com/vp/products/1", reply.data.single().originalUrl)
    }
}
