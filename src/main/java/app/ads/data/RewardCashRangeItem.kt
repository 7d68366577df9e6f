package app.ads.data

import kotlinx.serialization.Serializable

/**
 * One reward amount and the weight it is picked with, an element of the reward cash ranges.
 */
@Serializable
data class RewardCashRangeItem(
	val amount: Int,
	val weight: Int,
)

/** A reward amount with its weight, as the weight ranges are stored and drawn. */
typealias Pair2 = RewardCashRangeItem
