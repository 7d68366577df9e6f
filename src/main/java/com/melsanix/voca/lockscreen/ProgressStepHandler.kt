package com.melsanix.voca.lockscreen

import app.missions.model.Mission

internal class ProgressStepHandler(private val viewModel: LockscreenViewModel) {
    suspend operator fun invoke(learned: List<Int>) {
        viewModel.postWordCheckUseCase.syncList(learned)
        // A null list or no item with typeId 1 skips the sync.
        val status = viewModel.missionCompleteSourceState.value?.firstOrNull { item -> item.typeId == 1 }?.status
        if (status == "progress") {
            viewModel.startMissionSync(1, learned)
        }
    }
}
