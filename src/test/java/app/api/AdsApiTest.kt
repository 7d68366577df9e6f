/*
 * Checks the ads API with a token that the rule's store issues for the seeded "kakao-tester" user.
 * The tier config fetched with that token must carry tier "A".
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
class AdsApiTest {

    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var api: AdsApi
    private lateinit var token: String

    @Before
    fun setUp() {
        api = AdsApi(HttpClientModule.provideHttpClient())
        // If the store has no user for that provider id, the !! throws here, and every test in the
        // class errors in setUp.
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @Test
    fun theAdTierConfigComesWithoutTheEnvelope() = runBlocking {
        assertEquals("A", api.fetchAdsTierConfig(token).data.tier)
    }
}
