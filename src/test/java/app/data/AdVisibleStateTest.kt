/*
 * Writes an install time into the user info DataStore, then takes the first value of
 * UserIdxNotifier's flow as the ads-visible answer. An install one day ago hides ads. Four days
 * ago shows them, and so does having no stored time.
 */
package app.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.dispatch.CallbackAdapter
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ads stay hidden during the first days after install, and show after them or without an install time. */
@RunWith(RobolectricTestRunner::class)
class AdVisibleStateTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * A null millis removes the key. Any other value is stored as a string with milliseconds and a
     * zone offset, in the pattern below.
     */
    private suspend fun adsVisibleWithInstallTime(millis: Long?): Boolean {
        val store = context.userInfoDataStore
        store.edit {
            if (millis == null) it.remove(UserRepository.USER_INSERT_DATE)
            else it[UserRepository.USER_INSERT_DATE] = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX").format(Date(millis))
        }
        // Each call builds a fresh notifier over the same store, so the first value it emits
        // follows the edit just made.
        return UserIdxNotifier(CallbackAdapter(UserRepository(store)), 0).buildFlow().first()
    }

    @Test
    fun adsShowOnlyAfterTheFirstDaysSinceInstall() = runBlocking {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        assertEquals(false, adsVisibleWithInstallTime(now - day))
        assertEquals(true, adsVisibleWithInstallTime(now - 4 * day))
        assertEquals(true, adsVisibleWithInstallTime(null))
    }
}
