/*
 * Fetches a horoscope for the birth date "19900101" and expects code 20000 with a constellation id
 * in the reply.
 */
package app.api

import app.network.HttpClientModule
import backend.BackendStandInRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HoroscopeApiTest {

    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var api: HoroscopeApi
    private lateinit var token: String

    @Before
    fun setUp() {
        api = HoroscopeApi(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @Test
    fun aBirthDateGetsAReading() = runBlocking {
        val reading = api.fetchHoroscope(token, "19900101")
        assertEquals(20000, reading.code)
        // Only the presence of constellationId is checked, not its value, so any id in the reply
        // passes.
        assertNotNull(reading.data!!.constellationId)
    }
}
