/*
 * Suspending callable that resets the stored TTS speed to 1.
 */
package com.melsanix.voca.inapp.home.setting

import app.prefs.StudySettingsStore

internal class AnimateSettingSuspend(
    private val repository: StudySettingsStore,
) {
    suspend operator fun invoke() {
        repository.setTtsSpeed(1f)
    }
}
