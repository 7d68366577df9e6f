/*
 * Saves the chosen view option, marks the study box meaning visible, then hides the bottom sheet,
 * in that order.
 */
package app.lanrerix.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.prefs.HomeMessageVisibilityStore
import app.prefs.UserRepository

suspend fun SaveSettingsEffect(
    settingsRepo: UserRepository,
    studyRepo: HomeMessageVisibilityStore,
    sheetState: ModalBottomSheetState,
    countState: MutableState<Int?>
) {
    // An unset selection is stored as 0, the first option.
    val count = countState.value ?: 0
    settingsRepo.dataStore.edit { preferences ->
        preferences[UserRepository.STUDY_NOTE_VIEW_OPTION] = count
    }
    studyRepo.setStudyBoxMeanVisible()
    sheetState.hide()
}
