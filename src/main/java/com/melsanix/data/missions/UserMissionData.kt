/*
 * Wraps a single UserMission under the userMission key; a missing key leaves it null.
 */
package com.melsanix.data.missions

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserMissionData(
    @SerializedName("userMission") val userMission: UserMission? = null,
) {
    companion object {}
}
