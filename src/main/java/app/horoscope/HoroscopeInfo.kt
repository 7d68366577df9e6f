package app.horoscope

import kotlinx.serialization.Serializable

/**
 * Horoscope values.
 *
 * @property constellationId The int id for constellation.
 * @property fortuneId The int id for fortune.
 * @property success The success value.
 * @property money The money value.
 * @property love The love value.
 */
@Serializable(with = HoroscopeInfoSerializer::class)
data class HoroscopeInfo(
    val constellationId: Int?,
    val fortuneId: Int?,
    val success: Int?,
    val money: Int?,
    val love: Int?
)
