/*
 * Models a user mission record with an id, a missionId, a tutorial flag and an integer value.
 */
package com.melsanix.data.missions

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserMission(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("missionId") val missionId: Int? = null,
    @SerializedName("tutorial") val tutorial: Boolean? = null,
    @SerializedName("value") val value: Int? = null,
) {
    companion object {}
}
