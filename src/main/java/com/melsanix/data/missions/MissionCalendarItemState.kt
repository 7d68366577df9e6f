/*
 * Models one calendar day: a date string, a streak count, and mission_complete_cnt beside
 * mission_standard_cnt, readable by Gson or kotlinx.serialization.
 */
package com.melsanix.data.missions

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MissionCalendarItemState(
    @SerializedName("date") val date: String? = null,
    @SerializedName("consecutive_study_days") val consecutive_study_days: Int? = null,
    @SerializedName("mission_complete_cnt") val mission_complete_cnt: Int? = null,
    @SerializedName("mission_standard_cnt") val mission_standard_cnt: Int? = null,
) {
    companion object {}
}
