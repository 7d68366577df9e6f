package com.melsanix.voca.lockscreen

/**
 * One-shot task that resets the user mission state to null.
 */
class ClearChannelTask(
    private val model: LockscreenViewModel
) {
    /**
     * Executes the clear operation.
     */
    suspend fun run() {
        // Observers of userMissionState must accept null, which marks the state as cleared.
        model.userMissionState.emit(null)
    }
}
