package app.quarivik

import app.api.HoroscopeApi
import app.prefs.UserRepository
import kotlinx.coroutines.flow.first

/**
 * The fortune page's horoscope calls, each made with the signed-in user's access token (and id
 * for the user update); every call's failure comes back in its [Result].
 */
class CardUseCase(
    private val userInfoManager: UserRepository,
    private val horoscopeApi: HoroscopeApi
) {
    suspend fun updateUser(gender: String?, birth: String): Result<Any?> = runCatching {
        val token = userInfoManager.accessTokenFlow.first() ?: ""
        val userId = userInfoManager.userIdxFlow.first() ?: 0
        horoscopeApi.updateHoroscopeUser(token, userId, gender ?: "", birth)
    }

    suspend fun fetchHoroscope(birth: String): Result<Any?> = runCatching {
        horoscopeApi.fetchHoroscope(userInfoManager.accessTokenFlow.first() ?: "", birth).data
    }

    suspend fun fetchShares(): Result<Any?> = runCatching {
        horoscopeApi.fetchHoroscopeShares(userInfoManager.accessTokenFlow.first() ?: "").data
    }

    suspend fun fetchCash(): Result<Any?> = runCatching { horoscopeApi.fetchCashData().data }
}
