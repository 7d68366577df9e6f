/*
 * Holds reward ranges for several reward sources, each a list of value and weight entries decoded
 * with kotlinx.serialization. The first four lists are nullable and may decode as null. The last
 * three are non-null and have no defaults, so a missing key fails decoding.
 */
package app.reward

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the serial descriptor name used as a polymorphic type tag, not
 * any JSON field key.
 */
@Serializable
@SerialName("com.melsanix.voca.data.config.remote.RewardValueRange")
data class RewardValueRange(
    @SerialName("money_bag_rv_cash_range")
    val money_bag_rv_cash_range: List<RewardWeight>?,
    @SerialName("mission_rv_cash_range")
    val mission_rv_cash_range: List<RewardWeight>?,
    @SerialName("review_rv_cash_range")
    val review_rv_cash_range: List<RewardWeight>?,
    @SerialName("coupang_rv_cash_range")
    val coupang_rv_cash_range: List<RewardWeight>?,
    @SerialName("light_money_bag_rv_cash_range")
    val light_money_bag_rv_cash_range: List<RewardWeight>,
    @SerialName("light_mission_rv_cash_range")
    val light_mission_rv_cash_range: List<RewardWeight>,
    @SerialName("banner_rv_cash_range")
    val banner_rv_cash_range: List<RewardWeight>
)
