/*
 * Switches the stored study-note mode to 0 and confirms with a fixed snackbar message. Nothing is
 * written and no snackbar appears when the observed view mode already reads 0.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import app.prefs.StudySettingsStore

internal class ApplyCollapseSnackbar(
    private val repository: StudySettingsStore,
    private val scaffoldState: ScaffoldState,
    private val viewMode: State<Int?>,
) {
    suspend operator fun invoke() {
        // A null view mode does not equal 0, so the write and the snackbar still happen while the
        // mode is unknown.
        if (viewMode.value == 0) return
        repository.dataStore.edit { it[StudySettingsStore.STUDY_NOTE_MODE_STATE_KEY] = 0 }
        scaffoldState.snackbarHostState.showSnackbar("\uc811\uc5b4\uc11c \ubcf4\uae30 \uc801\uc6a9 \uc644\ub8cc")
    }
}
