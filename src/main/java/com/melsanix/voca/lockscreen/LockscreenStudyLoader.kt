/*
 * Runs as a suspending step. When the lockscreen is visible it clears a home-message flag,
 * disables a lockscreen setting and, if the current tab has words, launches a syncing word loader.
 * When it is hidden it re-enables the setting and launches a loader without sync.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.prefs.HomeMessageVisibilityStore
import app.prefs.LockscreenSettingsStore
import app.prefs.SetFlagPrefAction
import app.flow.collect.TtsManager

class LockscreenStudyLoader(
    private val visibleState: State<Boolean>,
    private val preferencesRepository: HomeMessageVisibilityStore,
    private val flagWriter: LockscreenSettingsStore,
    private val viewModel: LockscreenViewModel,
    private val tabIdState: MutableState<Int>
) {
    suspend operator fun invoke() {
        if (visibleState.value) {
            // If TtsManager is ready, it returns before writing any flag.
            if (TtsManager.isReady) return
            preferencesRepository.dataStore.edit(SetFlagPrefAction(false))
            val tab = currentTabOf(tabIdState)
            val words = tab?.words
            // This is written even when the tab has no words; only the loader launch depends on
            // them.
            flagWriter.setDisabled(true)

            if (words != null) {
                launchWordLoader(true)
            }
        } else {
            flagWriter.setDisabled(false)
            launchWordLoader(false)
        }
    }

    private fun launchWordLoader(shouldSync: Boolean) {
        // The loader runs in viewModelScope, so it outlives this call and is cancelled together
        // with the view model.
        viewModel.viewModelScope.launch(
            block = LockscreenWordLoader(
                viewModel.todayStudyWords,
                viewModel,
                shouldSync
            )
        )
    }
}
