/*
 * Serializable grouping of reward cash range items into three named lists, each nullable
 * independently.
 */
package app.ads.data

import kotlinx.serialization.Serializable

@Serializable
data class RewardCashRangeDataList(
	val moneyBag: List<RewardCashRangeItem>?,
	val mission: List<RewardCashRangeItem>?,
	val coupang: List<RewardCashRangeItem>?,
)
