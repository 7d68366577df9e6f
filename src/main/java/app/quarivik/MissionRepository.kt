package app.quarivik

import kotlinx.coroutines.flow.first
import javax.inject.Inject
import app.flow.SuspendCatching.runSuspendCatchingDefault
import app.api.MissionApi
import result.EmptyResult
import app.prefs.DataStoreUpdater
import app.prefs.MissionToolTipStore
import app.prefs.UserRepository

class MissionRepository @Inject constructor(
    private val userInfoManager: UserRepository,
    missionManager: MissionToolTipStore,      // 사용되지 않는 변수
    private val missionService: MissionApi,
    val missionStateManager: DataStoreUpdater
) {
    /**
     * Without a stored access token EmptyResult.empty() is returned and the API is not called.
     * calendarDate is passed on as is.
     */
    @JvmName("getMissionCalendar")
    suspend fun getMissionCalendar(calendarType: String, calendarDate: String) =
        userInfoManager.accessTokenFlow.first()?.let { deviceUuid ->
            runCatching {
                // .data is read inside runCatching, so a throw while unwrapping also becomes a
                // failure.
                missionService.fetchCalendar(deviceUuid, calendarType, calendarDate).data
            }
        } ?: EmptyResult.empty()

    @JvmName("claimMissionReward")
    suspend fun claimMissionReward(missionId: Int, sortOfClaim: Int) =
        userInfoManager.accessTokenFlow.first()?.let { deviceUuid ->
            runSuspendCatchingDefault { missionService.claimReward(missionId, deviceUuid) }.also { response ->
                if (response.getOrNull()?.code == 20000) {
                    // Marked "rewarded" only when the server accepts the claim (code 20000). A
                    // refused or failed claim leaves the stored state unchanged.
                    missionStateManager.updateIfChanged(missionId, sortOfClaim, "rewarded")
                }
            }
        } ?: EmptyResult.empty()
}
