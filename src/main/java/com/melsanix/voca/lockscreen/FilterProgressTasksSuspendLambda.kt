package com.melsanix.voca.lockscreen

fun filterProgressTasks(viewModel: LockscreenViewModel, taskType: Int) {
    // Only sync when at least one type-3 mission is still in progress
    if (viewModel.missionCompleteSourceState.value?.filter { it.typeId == 3 && it.status == "progress" }
            ?.isNotEmpty() == true) {
        // A null mission list skips the sync, and taskType goes in as the only entry.
        viewModel.startMissionSync(
            3,
            listOf(taskType)
        )
    }
}
