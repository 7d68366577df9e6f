/*
 * Reads the first value that ConfigurableFlow yields over the mission data store for the given
 * key, with 0 passed alongside, and hands that value to onResult.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.flow.first
import app.prefs.ConfigurableFlow

suspend fun loadDataCoroutine(onResult: (Any?) -> Unit, model: LockscreenViewModel, key: Int) {
    onResult(
        (ConfigurableFlow(model.getUserMissionIdUseCase.repo.missionStateManager.dataStore
                .data, key, 0)).first()
    )
}
