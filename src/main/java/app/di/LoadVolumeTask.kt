/*
 * Loads the stored TTS speed, defaulting to 1.0 when unset, and applies the same value to
 * TtsManager and the global scale.
 */
package app.di

import app.prefs.StudySettingsStore
import app.prefs.settingDataStore
import app.animation.ScaleManager
import app.flow.collect.TtsManager
import com.melsanix.voca.inapp.MainApplication
import kotlinx.coroutines.flow.first

class LoadVolumeTask(private val application: MainApplication) {
    suspend fun run() {
        val settings = StudySettingsStore(application.settingDataStore)
        // first() suspends until the store emits once; a stored 1.5 sets both targets to 1.5.
        val speed = settings.ttsSpeedFlow.first() ?: 1.0f
        TtsManager.speed = speed
        ScaleManager.INSTANCE.setGlobalScale(speed)
    }
}
