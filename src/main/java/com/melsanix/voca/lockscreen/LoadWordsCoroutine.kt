/*
 * Runs a progress sync that cannot overlap itself. isBannerShownState serves as a busy flag: a
 * call made while it is true returns at once. Otherwise the flag is set, a reset is launched, the
 * repository sync runs, any missions are emitted, and the flag is cleared.
 */
package com.melsanix.voca.lockscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadWordsCoroutine(private val viewModel: LockscreenViewModel) {

    suspend fun run() {
        val loading = viewModel.isBannerShownState.value

        if (loading) return

        viewModel.isBannerShownState.emit(true)

        // The reset runs in its own coroutine, so the sync below does not wait for it.
        viewModel.viewModelScope.launch {
            PendingStateResetter(viewModel).reset()
        }

        viewModel.lockscreenRepository.syncStudyProgress()
            .onSuccess { missionResponse ->
                missionResponse?.missions?.let { missions ->
                    viewModel.missionCompleteSourceState.emit(missions)
                }
            }
        viewModel.isBannerShownState.emit(false)
    }
}
