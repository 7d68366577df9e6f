/*
 * Link event that also carries the reward type and value for the UI.
 */
package com.melsanix.voca.inapp.benefit

class RewardLinkEvent(
    link: String,
    rewardType: String,
    rewardValue: Int,
) : LinkEvent(link) {
    val rewardInfo = RewardInfo(rewardType, rewardValue)
}
