package app.horoscope

import kotlinx.serialization.Serializable

/**
 * Share information for a horoscope.
 *
 * @property reward The rewards.
 * @property count The count.
 * @property max The maximum count.
 * @property thumbnail The thumbnail.
 */
@Serializable(with = HoroscopeShareInfoSerializer::class)
data class HoroscopeShareInfo(
    val reward: Reward?,
    val count: Int?,
    val max: Int?,
    val thumbnail: String?
)
