/*
 * Walks a new provider token through sign-up. Login answers 10109 before the account exists,
 * signWithRoute answers 20000, and a second login then answers 20000 with an access token.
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
class AuthApiTest {

    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var api: AuthApi
    private lateinit var token: String

    @Before
    fun setUp() {
        api = AuthApi(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @Test
    fun anUnknownProviderTokenMustSignUpBeforeItLogsIn() = runBlocking {
        assertEquals(10109, api.login("google-new-user", "google").code)

        // Sign-up takes the same provider token and type as the logins around it, with no route
        // and a phone number.
        val signed = api.signWithRoute("google-new-user", "google", null, "01012345678")
        assertEquals(20000, signed.code)

        val login = api.login("google-new-user", "google")
        assertEquals(20000, login.code)
        assertNotNull(login.data!!.accessToken)
    }
}
