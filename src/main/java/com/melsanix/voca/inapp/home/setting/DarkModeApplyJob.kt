/*
 * Stores 1 under the quiz box color key and shows a confirmation snackbar, skipping both when the
 * flag already reads 1.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import app.prefs.StudySettingsStore

class DarkModeApplyJob(
    private val dataStore: StudySettingsStore,
    private val scaffoldState: ScaffoldState,
    private val flagState: State<Int?>
) {
    suspend operator fun invoke() {
        if (flagState.value == 1) return
        dataStore.dataStore.edit { it[StudySettingsStore.QUIZ_BOX_COLOR_STATE_KEY] = 1 }
        // Suspends until the snackbar is dismissed, and runs only after the store edit completes.
        scaffoldState.snackbarHostState.showSnackbar("다크 모드 적용 완료")
    }
}
