package app.api

import app.network.HttpClientModule
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsApiTest {

    private val standIn = BackendStandIn().start()
    private lateinit var api: AdsApi
    private lateinit var token: String

    @Before
    fun setUp() {
        System.setProperty(HttpClientModule.BASE_PROPERTY, standIn.baseUrl)
        api = AdsApi(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @After
    fun tearDown() {
        System.clearProperty(HttpClientModule.BASE_PROPERTY)
        standIn.stop()
    }

    @Test
    fun theAdTierConfigComesWithoutTheEnvelope() = runBlocking {
        assertEquals("A", api.fetchAdsTierConfig(token).data.tier)
    }
}
