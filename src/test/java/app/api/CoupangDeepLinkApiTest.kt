package app.api

import app.network.HttpClientModule
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoupangDeepLinkApiTest {

    private val standIn = BackendStandIn().start()

    @After
    fun tearDown() {
        System.clearProperty(HttpClientModule.BASE_PROPERTY)
        standIn.stop()
    }

    @Test
    fun deepLinkRequestReachesTheStandInInsteadOfCoupang() = runBlocking {
        System.setProperty(HttpClientModule.BASE_PROPERTY, standIn.baseUrl)
        val api = CoupangDeepLinkApiImpl(HttpClientModule.provideHttpClient())

        val reply = api.createDeepLink("CEA algorithm=HmacSHA256", "https://www.coupang.com/vp/products/1", "AOScoupang1")

        assertEquals("0", reply.rCode)
        assertEquals("https://www.coupang.com/vp/products/1", reply.data.single().originalUrl)
    }
}
