/*
 * Covers UserRepository over the user info DataStore. The first test writes and removes the access
 * token. The second registers a listener in the global AdListenerRegistry and checks which user id
 * and SNS type changes reach it.
 */
package app.prefs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AdListener
import app.analytics.AdListenerRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aSavedTokenIsReadBackAndANullOneRemovesIt() = runBlocking {
        val repository = UserRepository(context.userInfoDataStore)
        repository.saveAccessToken("token-1")
        // Read through a second repository to show the token is in the DataStore, not only in the
        // first object.
        assertEquals("token-1", UserRepository(context.userInfoDataStore).accessTokenFlow.first())

        // A null token removes the stored one, so the next read is null.
        repository.saveAccessToken(null)
        assertNull(repository.accessTokenFlow.first())
        // This push flag was never written, so it reads false.
        assertEquals(false, repository.userStudyPushState7Flow.first())
    }

    @Test
    fun listenersHearTheNewUserIdxAndSnsType() = runBlocking {
        val heard = mutableListOf<String>()
        // Only setUserId and setLoginSnsType record anything; the other callbacks are left empty.
        val listener = object : AdListener {
            override fun setLoginSnsType(snsType: String) { heard += "sns:$snsType" }
            override fun reset() {}
            override fun setUserId(userIdx: String) { heard += "user:$userIdx" }
            override fun setAdThresholdLevel(level: Int) {}
            override fun setAdTier(adTier: String) {}
        }
        // The registry is shared by every test in the process, so the listener is removed in
        // finally even if an assertion fails.
        AdListenerRegistry.listeners.add(listener)
        try {
            val repository = UserRepository(context.userInfoDataStore)
            repository.clearUser(42)
            repository.saveSnsType("kakao")
            // Clearing the SNS type with null stores nothing, and the expected list below shows it
            // also reaches no listener.
            repository.saveSnsType(null)

            // Two entries in call order: the user id from clearUser and the non-null SNS type.
            assertEquals(listOf("user:42", "sns:kakao"), heard)
            assertEquals(42, repository.userIdxFlow.first())
            assertNull(repository.snsTypeFlow.first())
        } finally {
            AdListenerRegistry.listeners.remove(listener)
        }
    }
}
