/*
 * Serializable tier settings; every field is nullable, so readers must handle null values.
 */
package app.ads.data

import kotlinx.serialization.Serializable

@Serializable
data class AdsTierConfigItem(
	val tier: String?,
	val type: String?,
	val popupTriggerCount: Int?,
	val rewardCashRanges: RewardCashRangeDataList?,
)
