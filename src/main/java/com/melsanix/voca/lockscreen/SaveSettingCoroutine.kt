/*
 * Saves the study setting checkbox value to the settings data store and then marks the study box
 * meaning as visible in the home message store.
 */
package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import app.prefs.HomeMessageVisibilityStore
import app.prefs.StudySettingsStore
import app.prefs.WriteStudySettingPref

suspend fun saveSetting(
    settingsStore: StudySettingsStore,
    studySettingIsChecked: Boolean,
    homeMessageVisibilityStore: HomeMessageVisibilityStore
) {
    // The edit suspends until the write is finished, so the visibility update runs only after the
    // setting is saved.
    settingsStore.dataStore.edit(WriteStudySettingPref(studySettingIsChecked))
    homeMessageVisibilityStore.setStudyBoxMeanVisible()
}
