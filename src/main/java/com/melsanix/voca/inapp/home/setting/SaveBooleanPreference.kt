/*
 * Writes the Boolean to the study settings data store through a WriteStudySwitchPref edit whose
 * second argument is null.
 */
package com.melsanix.voca.inapp.home.setting

import app.prefs.StudySettingsStore
import app.prefs.WriteStudySwitchPref
import app.prefs.edit

suspend fun saveBooleanPreference(
    settings: StudySettingsStore,
    value: Boolean
) {
    settings.dataStore.edit(WriteStudySwitchPref(value, null))
}
