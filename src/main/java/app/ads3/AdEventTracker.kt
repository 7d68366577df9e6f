package app.ads3

import app.ads.data.AdsTierConfigRequestBodyData

import app.quarivik.RewardConfigSyncer

import app.prefs.UserRepository

import kotlinx.coroutines.flow.first

class AdEventTracker(
    private val userInfoRepo: UserRepository,
    private val adConfigRepository: RewardConfigSyncer,
    private val repo: RewardConfigSyncer
) {

    suspend fun trackAdEvent(adType: String, adPlacement: String): Result<Unit> {
        // A missing day value is sent as 0.
        val day = userInfoRepo.userInfoDao.ads3Flow.first() ?: 0
        // Milliseconds to seconds, truncated below; e.g. 1_700_000_123_456 ms becomes
        // 1_700_000_123.
        val timestamp = System.currentTimeMillis() * 0.001
        val payload = AdsTierConfigRequestBodyData(
            timestamp.toLong(),
            adType,
            adPlacement,
            day
        )
        return submitEvent(payload)
    }

    suspend fun trackPlacementEvent(placement: String): Result<Unit> {
        // With no ad type known, the event is tracked as "inter".
        val adType = adConfigRepository.adDialogManager.adTypeFlow.first() ?: "inter"
        return trackAdEvent(adType, placement)
    }

    suspend fun submitEvent(body: AdsTierConfigRequestBodyData): Result<Unit> =
        repo.requestAdCache(body)
}
