/*
 * Pairs a reward type label with the point value that was claimed.
 */
package com.melsanix.voca.inapp.benefit

data class RewardInfo(val rewardType: String, val rewardValue: Int,)
