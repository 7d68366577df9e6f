/*
 * A (Boolean) -> Unit callback that launches a save of each new checked value in the given scope:
 * kind 0 goes through SaveFlagCoroutine, every other kind through saveBooleanPreference.
 */
package com.melsanix.voca.inapp.home.setting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.StudySettingsStore

class PreferenceToggleHandler(
    private val scope: CoroutineScope,
    private val settings: StudySettingsStore,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        when (kind) {
            0 -> scope.launch {
                SaveFlagCoroutine(settings, isChecked)
            }
            else -> scope.launch {
                saveBooleanPreference(settings, isChecked)
            }
        }
    }
}
