/*
 * Models a mission reward holding only a nullable cash amount.
 */
package com.melsanix.data.missions

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MissionReward(
    @SerializedName("cash") val cash: Int? = null,
)
