/*
 * Sets a study-settings preference to 0 and confirms with a snackbar, doing neither when the theme
 * state already holds 0.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import app.prefs.StudySettingsStore.Companion.QUIZ_BOX_COLOR_STATE_KEY as STUDY_SETTING_DEFAULT_DARK_MODE
import app.prefs.StudySettingsStore

suspend fun applyTheme(
    studySettings: StudySettingsStore,
    scaffoldState: ScaffoldState,
    themeState: State<Int?>,
) {
    // 0 is light mode; nothing to do when it is already applied
    if (themeState.value == 0) return

    studySettings.dataStore.edit { preferences ->
        preferences[STUDY_SETTING_DEFAULT_DARK_MODE] = 0
    }
    // showSnackbar suspends until the message is dismissed, so the caller resumes only after that.
    scaffoldState.snackbarHostState.showSnackbar("라이트 모드 적용 완료")
}
