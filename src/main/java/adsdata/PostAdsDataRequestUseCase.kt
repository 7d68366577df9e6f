package adsdata

import app.ads.data.AdsTierConfigRequestBodyData
import app.prefs.UserRepository
import app.quarivik.RewardConfigSyncer
import kotlinx.coroutines.flow.first

/** Reports a watched reward ad at [invoke]'s placement (moneyBag, mission, coupang) to the ads server. */
class PostAdsDataRequestUseCase(
    private val repository: RewardConfigSyncer,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(placement: String): Result<Unit> {
        val userIdx = userRepository.userIdxFlow.first() ?: 0
        return repository.requestAdCache(
            AdsTierConfigRequestBodyData(userIdx, "reward", placement, System.currentTimeMillis())
        )
    }
}
