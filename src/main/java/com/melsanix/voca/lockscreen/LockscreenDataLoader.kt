package com.melsanix.voca.lockscreen

/**
 * Loads lockscreen “config” data needed for UI and mission screens.
 *
 * @property model [LockscreenViewModel] used to access the repository and output state flows.
 */
class LockscreenDataLoader(
    private val model: LockscreenViewModel,
) {

    /**
     * Fetches lockscreen configuration and emits it to [LockscreenViewModel.userMissionState] on success.
     */
    suspend fun run() {
        // On failure nothing is emitted, so userMissionState keeps whatever value it held before.
        val result = model.lockscreenRepository.fetchConfig()
        result.getOrNull()?.let { config ->
            model.userMissionState.emit(config)
        }
    }
}
