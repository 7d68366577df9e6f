/*
 * Claims the horoscope share reward twice with one share id. The first claim answers 20000 and a
 * money bag with cash 2, and the repeated claim answers 30001.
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
class CashRewardApiTest {

    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var api: CashRewardApi
    private lateinit var token: String

    @Before
    fun setUp() {
        api = CashRewardApi(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @Test
    fun aShareLinkPaysOnceThenAnswersDuplicate() = runBlocking {
        val first = api.claimHoroscopeShareReward(token, "share-1")
        assertEquals(20000, first.code)
        assertEquals(2, first.data!!.money_bag!!.cash)

        // The second claim reuses "share-1". The test expects code 30001 for it and reads no data
        // from that reply.
        assertEquals(30001, api.claimHoroscopeShareReward(token, "share-1").code)
    }
}
