/*
 * Calls DataStoreUpdater twice on the mission state store and reads the raw preferences after each
 * call. Both keys are indexed by the second argument, so the second call with new values must
 * overwrite the first.
 */
package app.prefs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreUpdaterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aMissionStateIsWrittenIntoAnEmptyStoreAndUpdatedOnChange() = runBlocking {
        val dataStore = context.missionStateDataStore
        val updater = DataStoreUpdater(dataStore)

        // withTimeout makes a hanging DataStore write fail the test after 30 s instead of blocking
        // runBlocking forever.
        withTimeout(30_000) { updater.updateIfChanged(7, 3, "progress") }
        var stored = dataStore.data.first()
        // The key is built from the second argument (3), and the first argument (7) is the value
        // stored under it.
        assertEquals(7, stored[MissionStateKeys.userActiveMapTypeKey(3)])
        assertEquals("progress", stored[MissionStateKeys.currentMapIdKey(3)])

        // Both values differ from the stored ones, so the update must write them.
        withTimeout(30_000) { updater.updateIfChanged(8, 3, "completed") }
        stored = dataStore.data.first()
        assertEquals(8, stored[MissionStateKeys.userActiveMapTypeKey(3)])
        assertEquals("completed", stored[MissionStateKeys.currentMapIdKey(3)])
    }
}
