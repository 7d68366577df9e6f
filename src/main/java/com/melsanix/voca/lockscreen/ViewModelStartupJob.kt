/*
 * Loads today's quiz, launches refresh and word loading in viewModelScope without awaiting them,
 * saves the ad-config flag, then resets the mission list, review quiz and hint flag.
 */
package com.melsanix.voca.lockscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun viewModelStartup(viewModel: LockscreenViewModel) {
        viewModel.loadTodayQuiz()

        viewModel.viewModelScope.launch { viewModel.refreshLockscreen(false) }
        viewModel.viewModelScope.launch { LoadWordsCoroutine(viewModel).run() }
        viewModel.getAdConfigDataUseCase.saveFlag(true)

        viewModel.missionListState.emit(emptyList())
        viewModel.reviewQuiz.emit(null)
        viewModel.isHintShownState.emit(false)

    }
