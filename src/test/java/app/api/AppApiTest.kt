/*
 * Checks that the benefit config's coupang_available flag turns from true to false once the same
 * user claims the Coupang cash reward. The setUp token is the one link between the config fetches
 * and the claim.
 */
package app.api

import app.network.HttpClientModule
import backend.BackendStandInRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppApiTest {

    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var api: AppApiImpl
    private lateinit var token: String

    @Before
    fun setUp() {
        api = AppApiImpl(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @Test
    fun theCoupangOfferEndsOnceItsRewardIsTaken() = runBlocking {
        assertEquals(true, api.fetchBenefitConfig(token).data!!.coupang_available)

        // The claim's reply is not checked. Only its effect on the next config fetch is asserted.
        CashRewardApi(HttpClientModule.provideHttpClient()).requestCoupangCash(5, token)

        assertEquals(false, api.fetchBenefitConfig(token).data!!.coupang_available)
    }
}
