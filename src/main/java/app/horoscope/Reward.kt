package app.horoscope

import kotlinx.serialization.Serializable

/**
 * Reward amounts.
 *
 * @property once The once reward, `5` when absent.
 * @property referral The referral reward.
 */
@Serializable(with = RewardSerializer::class)
data class Reward(
    val once: Int? = 5,
    val referral: Int?
)
