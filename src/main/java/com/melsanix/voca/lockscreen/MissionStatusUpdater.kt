/*
 * Fetches the user mission for an index, passes status "completed" to the mission state manager,
 * and emits a completion event to the view model. Tutorial missions also get a delayed mission-id
 * signal.
 */
package com.melsanix.voca.lockscreen

import com.melsanix.data.missions.UserMission
import app.data.serializer.DrawerStateValue
import kotlinx.coroutines.delay

class MissionStatusUpdater(
    private val viewModel: LockscreenViewModel,
    private val missionIndex: Int,
    private val missionList: List<Int>
) {
    suspend fun update() {
        // A failed fetch or an absent user mission returns early, so nothing is updated or
        // emitted.
        val response = viewModel.lockscreenRepository.fetchUserMissions(
            missionIndex, missionList
        ).getOrNull() ?: return
        val um = response.userMission ?: return
        val id = um.id ?: 0
        val missionId = um.missionId ?: 0
        viewModel.setMissionStateUseCase.repo.missionStateManager.updateIfChanged(
            id,
            missionId,
            "completed"
        )
        viewModel.missionCompleteEventState.emit(DrawerStateValue(missionIndex, false))
        // A null tutorial flag stops here, after the completion event. A true flag waits 500 ms
        // before emitting.
        val isTutorial = um.tutorial ?: return
        if (isTutorial) {
            delay(500)
            viewModel.missionIdState.emit(DrawerStateValue(true, false))
        }
    }
}
