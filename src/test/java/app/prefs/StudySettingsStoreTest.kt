/*
 * Reads the TTS speed as unset, saves 1.5 and reads it back through a new store instance over the
 * same settings DataStore.
 */
package app.prefs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudySettingsStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theTtsSpeedIsUnsetUntilSavedThenReadBack() = runBlocking {
        val store = StudySettingsStore(context.settingDataStore)
        assertNull(store.ttsSpeedFlow.first())

        store.setTtsSpeed(1.5f)

        // The new instance reads the value from the shared DataStore, not from the first store
        // object.
        assertEquals(1.5f, StudySettingsStore(context.settingDataStore).ttsSpeedFlow.first())
        // Saving the speed leaves the sound setting unset.
        assertNull(store.soundSettingFlow.first())
    }
}
