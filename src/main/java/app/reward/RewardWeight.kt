/*
 * Pairs a reward value, kept as a string, with an integer weight for one range entry.
 */
package app.reward

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melsanix.voca.data.config.remote.RewardWeight")
data class RewardWeight(
    @SerialName("value")
    val value: String,
    @SerialName("weight")
    val weight: Int
)
