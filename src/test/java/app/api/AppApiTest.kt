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
class AppApiTest {

    private val standIn = BackendStandIn().start()
    private lateinit var api: AppApiImpl
    private lateinit var token: String

    @Before
    fun setUp() {
        System.setProperty(HttpClientModule.BASE_PROPERTY, standIn.baseUrl)
        api = AppApiImpl(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @After
    fun tearDown() {
        System.clearProperty(HttpClientModule.BASE_PROPERTY)
        standIn.stop()
    }

    @Test
    fun theCoupangOfferEndsOnceItsRewardIsTaken() = runBlocking {
        assertEquals(true, api.fetchBenefitConfig(token).data!!.coupang_available)

        CashRewardApi(HttpClientModule.provideHttpClient()).requestCoupangCash(5, token)

        assertEquals(false, api.fetchBenefitConfig(token).data!!.coupang_available)
    }
}
