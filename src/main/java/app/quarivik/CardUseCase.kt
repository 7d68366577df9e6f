package app.quarivik

import app.api.HoroscopeApi
import app.prefs.UserRepository
import kotlinx.coroutines.flow.first

/**
 * The fortune page's horoscope calls, each made with the signed-in user's access token (and id
 * for the user update); every call's failure comes back in its [Result]. A user update the
 * backend took is kept in the user's store too, where the benefit page and the fortune page read
 * the birth date and gender.
 */
class CardUseCase(
    private val userInfoManager: UserRepository,
    private val horoscopeApi: HoroscopeApi
) {
    suspend fun updateUser(gender: String?, birth: String): Result<Any?> = runCatching {
        val token = userInfoManager.accessTokenFlow.first() ?: ""
        val userId = userInfoManager.userIdxFlow.first() ?: 0
        horoscopeApi.updateHoroscopeUser(token, userId, gender ?: "", birth).also {
            if (it.code == 20000) {
                userInfoManager.saveBirth(birth)
                userInfoManager.saveGender(gender ?: "")
            }
        }
    }

    suspend fun fetchHoroscope(birth: String): Result<Any?> = runCatching {
        horoscopeApi.fetchHoroscope(userInfoManager.accessTokenFlow.first() ?: "", birth).data
    }

    suspend fun fetchShares(): Result<Any?> = runCatching {
        horoscopeApi.fetchHoroscopeShares(userInfoManager.accessTokenFlow.first() ?: "").data
    }

    suspend fun fetchCash(): Result<Any?> = runCatching { horoscopeApi.fetchCashData().data }
}
