package app.quarivik

import kotlinx.coroutines.flow.first
import javax.inject.Inject
import app.flow.SuspendCatching.runSuspendCatchingDefault
import app.api.AppApi
import result.EmptyResult
import app.prefs.CashPreferences
import app.prefs.UserRepository

class ConfigLoader @Inject constructor(
    private val userInfoManager: UserRepository,
    configStateManager: CashPreferences,  // 사용되지 않는 변수
    val configService: AppApi
) {
    /**
     * Without a stored access token the request is skipped and EmptyResult.empty() returned. Request failures are
     * caught by runSuspendCatchingDefault.
     */
    @JvmName("loadConfig")
    suspend fun loadConfig() =
        userInfoManager.accessTokenFlow.first()?.let { deviceUuid ->
            runSuspendCatchingDefault { configService.fetchBenefitConfig(deviceUuid) }
        } ?: EmptyResult.empty()
}
