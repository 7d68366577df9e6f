/*
 * Stores a TTS speed through StudySettingsStore and waits for TtsManager to take it up. It then
 * speaks a local file and checks MediaPlayerHolder's current item and playback speed, and that
 * exactly one file lands in the tts_audio cache folder. Both waits run the Robolectric main looper
 * in 20 ms steps for at most 30 seconds, because the speed restore and the playback setup only
 * progress when that looper is idled.
 */
package app.flow.collect

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.player.MediaPlayerHolder
import app.prefs.StudySettingsStore
import app.prefs.settingDataStore
import java.io.File
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.edit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TtsManagerSpeedTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // The app's stores live as long as the test JVM: leave the settings store empty for the others.
    @After
    fun clearStoredSettings() = runBlocking { context.settingDataStore.edit { it.clear() }; Unit }

    @Test
    fun aWordIsReadAloudAtTheChosenSpeed() {
        val audio = File(context.filesDir, "word.mp3").apply { writeBytes(ByteArray(64)) }

        // The chosen speed is stored, as the speed page does; the app's start (LoadVolumeTask)
        // restores it into TtsManager.
        runBlocking { StudySettingsStore(context.settingDataStore).setTtsSpeed(1.5f) }
        val restored = System.currentTimeMillis() + 30_000
        // The exact float compare works because 1.5 is represented exactly. If the speed never
        // arrives, the loop stops at its deadline and the assertions below fail.
        while (TtsManager.speed != 1.5f && System.currentTimeMillis() < restored) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // 12 becomes the media item's id, which is checked below as the string "12".
        TtsManager.speak(audio.toURI().toString(), 12)

        val deadline = System.currentTimeMillis() + 30_000
        while (MediaPlayerHolder.player.currentMediaItem == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("12", MediaPlayerHolder.player.currentMediaItem?.mediaId)
        assertEquals(1.5f, MediaPlayerHolder.player.playbackParameters.speed)
        val cached = File(context.cacheDir, "tts_audio").listFiles().orEmpty()
        // Exactly one cached file means the spoken audio was copied into the cache folder once.
        assertEquals(1, cached.size)
    }
}
