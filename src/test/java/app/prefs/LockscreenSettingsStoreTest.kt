/*
 * Builds the lock screen settings store over the off-time DataStore, checks its defaults, writes
 * two values and reads them back through a new store instance to show that they persisted.
 */
package app.prefs

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LockscreenSettingsStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun lockscreenSettingsPersistInTheOffTimeStore() = runBlocking {
        val store = LockscreenSettingsStore(context.lockscreenOffTimeDataStore)
        // On a fresh store the disable flag reads false and the off time reads 0.
        assertEquals(false, store.disableFlow.first())
        assertEquals(0L, store.offTimeFlow.first())

        store.setDisabled(true)
        store.setOffTime(1_700_000_000_000L)

        // A second instance over the same DataStore must see the values written by the first.
        val reopened = LockscreenSettingsStore(context.lockscreenOffTimeDataStore)
        assertEquals(true, reopened.disableFlow.first())
        assertEquals(1_700_000_000_000L, reopened.offTimeFlow.first())
        // Logout was never written, so it keeps its default of false.
        assertEquals(false, reopened.logoutFlow.first())
    }
}
