/*
 * Switches the stored study-note mode to 1 and confirms with a fixed snackbar message. Both steps
 * are skipped when the observed view mode already reads 1.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import app.prefs.StudySettingsStore

internal class ApplyExpandSnackbar(
    private val repository: StudySettingsStore,
    private val scaffoldState: ScaffoldState,
    private val viewMode: State<Int?>,
) {
    suspend operator fun invoke() {
        // A null view mode does not equal 1, so a still-loading mode is overwritten with 1.
        if (viewMode.value == 1) return
        repository.dataStore.edit { it[StudySettingsStore.STUDY_NOTE_MODE_STATE_KEY] = 1 }
        scaffoldState.snackbarHostState.showSnackbar("\ud3bc\uccd0\uc11c \ubcf4\uae30 \uc801\uc6a9 \uc644\ub8cc")
    }
}
