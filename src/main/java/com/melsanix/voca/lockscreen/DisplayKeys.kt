/*
 * Waits half a second, reads the first stored mission key and fetches its range. On success it
 * resets the ad state, refreshes the money bags and emits the cash.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import store.MissionKeyFlow

internal suspend fun DisplayKeys(model: LockscreenViewModel, isCollected: Int) {
    delay(500)
    val query = MissionKeyFlow(model.getUserMissionIdUseCase.repo.source.store.data, isCollected, 0).first()
    val result = model.missionCompleteUseCase.fetchRange(query ?: 0, isCollected)
    if (result.isSuccess) {
        val missionItem = result.getOrNull()
        model.removeAdStateConfigWithCoroutineUseCase.deleteKey("mission_complete_dialog_ad_state_config")
        model.callRemoteMoneyBagsUseCase.execute(true)
        // A success with a null item also emits -1, the same value the failure branch sends.
        model.sideEffectState.emit(missionItem?.cash ?: -1)
    }
    result.onFailure {
        model.sideEffectState.emit(-1)
    }
}
