/*
 * Sets the text-to-speech speed in the settings store to 0.8.
 */
package com.melsanix.voca.inapp.home.setting

import app.prefs.StudySettingsStore

class SettingDelayJob(private val dataStore: StudySettingsStore) {
    suspend operator fun invoke() {
        dataStore.setTtsSpeed(0.8f)
    }
}
