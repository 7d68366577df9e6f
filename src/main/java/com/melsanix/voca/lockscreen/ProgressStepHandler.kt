package com.melsanix.voca.lockscreen

import app.missions.model.Mission

internal class ProgressStepHandler(private val viewModel: LockscreenViewModel) {
    suspend operator fun invoke(learned: List<Int>) {
        viewModel.postWordCheckUseCase.syncList(learned)
        // first throws if no item has typeId 1; a null list skips the sync.
        val status = viewModel.missionCompleteSourceState.value?.first { item -> item.typeId == 1 }?.status
        if (status == "progress") {
            viewModel.startMissionSync(1, learned)
        }
    }
}
