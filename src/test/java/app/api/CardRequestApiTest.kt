/*
 * Sends a card request for card 7 with a seeded user's token and expects the reply's data to carry
 * the same id, 7.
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
class CardRequestApiTest {

    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var api: CardRequestApi
    private lateinit var token: String

    @Before
    fun setUp() {
        api = CardRequestApi(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @Test
    fun aCardRequestAnswersItsCardId() = runBlocking {
        // If the reply has no data, the data!! makes the test fail with a NullPointerException
        // rather than an assertion message.
        assertEquals(7, api.sendCardRequest(7, token).data!!.id)
    }
}
