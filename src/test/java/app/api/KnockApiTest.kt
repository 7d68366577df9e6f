/*
 * Checks home info and nickname changes. The seeded user's home info reports nickname "tester",
 * and a second kakao user asking for that same nickname gets code 9999 with the message "중복된
 * 닉네임입니다".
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
class KnockApiTest {

    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var api: KnockApi
    private lateinit var token: String

    @Before
    fun setUp() {
        api = KnockApi(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @Test
    fun homeInfoIsTheUsersAndATakenNicknameIsRefused() = runBlocking {
        assertEquals("tester", api.fetchHomeInfo(token).data!!.nickname)

        // The newUser call with provider "kakao", id "kakao-other" and two null fields makes a
        // second account. Its freshly issued token is the one the rename call carries.
        val other = standIn.store.newUser("kakao", "kakao-other", null, null)
        val refused = api.modifyNickname(standIn.store.issueToken(other), "tester")
        assertEquals(9999, refused.code)
        assertEquals("중복된 닉네임입니다", refused.data!!.errorMessage)
    }
}
