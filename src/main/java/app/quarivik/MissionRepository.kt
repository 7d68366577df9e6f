package app.quarivik

import com.facebook.applinks.b_2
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
    private val missionStateManager: DataStoreUpdater
) {
    /**
     * A null from b_2.x returns EmptyResult.empty() without calling the API. calendarDate may be
     * null and is passed on as is.
     */
    suspend fun getMissionCalendar(calendarType: String, calendarDate: String?) =
        b_2.x(userInfoManager.userStudyPushState7Flow)?.let { deviceUuid ->
            runCatching {
                // .data is read inside runCatching, so a throw while unwrapping also becomes a
                // failure.
                missionService.fetchCalendar(deviceUuid, calendarType, calendarDate).data
            }
        } ?: EmptyResult.empty()

    suspend fun claimMissionReward(missionId: Int, sortOfClaim: Int) =
        b_2.x(userInfoManager.userStudyPushState7Flow)?.let { deviceUuid ->
            runSuspendCatchingDefault { missionService.claimReward(missionId, deviceUuid) }.also { response ->
                if (response.isSuccess) {
                    // Marked "rewarded" only after a successful claim. A failed claim leaves the
                    // stored state unchanged.
                    missionStateManager.updateIfChanged(missionId, sortOfClaim, "rewarded")
                }
            }
        } ?: EmptyResult.empty()
}
