package app.api

import app.network.HttpClientModule
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HoroscopeApiTest {

    private val standIn = BackendStandIn().start()
    private lateinit var api: HoroscopeApi
    private lateinit var token: String

    @Before
    fun setUp() {
        System.setProperty(HttpClientModule.BASE_PROPERTY, standIn.baseUrl)
        api = HoroscopeApi(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @After
    fun tearDown() {
        System.clearProperty(HttpClientModule.BASE_PROPERTY)
        standIn.stop()
    }

    @Test
    fun aBirthDateGetsAReading() = runBlocking {
        val reading = api.fetchHoroscope(token, "19900101")
        assertEquals(20000, reading.code)
        assertNotNull(reading.data!!.constellationId)
    }
}
