package app.quarivik

import com.facebook.applinks.b_2
import javax.inject.Inject
import app.flow.SuspendCatching.runSuspendCatchingDefault
import app.api.AppApi
import result.EmptyResult
import app.prefs.CashPreferences
import app.prefs.UserRepository

class ConfigLoader @Inject constructor(
    private val userInfoManager: UserRepository,
    configStateManager: CashPreferences,  // 사용되지 않는 변수
    private val configService: AppApi
) {
    /**
     * A null from b_2.x skips the request and returns EmptyResult.empty(). Request failures are
     * caught by runSuspendCatchingDefault.
     */
    suspend fun loadConfig() =
        b_2.x(userInfoManager.userStudyPushState7Flow)?.let { deviceUuid ->
            runSuspendCatchingDefault { configService.loadConfig(deviceUuid) }
        } ?: EmptyResult.empty()
}
