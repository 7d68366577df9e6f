package com.melsanix.voca.lockscreen

internal class CheckProgressCoroutine(
    private val viewModel: LockscreenViewModel,
) {
    suspend fun run() {
        if (viewModel.isLockedState.value) {
            val missions = viewModel.missionCompleteSourceState.value
            // firstOrNull gives null when no mission has typeId 2. A null list makes
            // isProgress false, so no sync starts.
            val isProgress = missions?.firstOrNull { it.typeId != null && it.typeId == 2 }?.status == "progress"
            if (isProgress) {
                viewModel.startMissionSync(2, listOf(10))
            }
        }
    }
}
