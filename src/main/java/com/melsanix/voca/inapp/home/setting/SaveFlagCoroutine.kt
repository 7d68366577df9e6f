/*
 * Writes flag into the store's DataStore preferences under SOUND_SETTING_STATE_KEY, replacing any
 * previous value.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.datastore.preferences.core.edit
import app.prefs.StudySettingsStore

suspend fun SaveFlagCoroutine(store: StudySettingsStore, flag: Boolean) {
    store.dataStore.edit { st ->
        st[StudySettingsStore.SOUND_SETTING_STATE_KEY] = flag
    }
}
