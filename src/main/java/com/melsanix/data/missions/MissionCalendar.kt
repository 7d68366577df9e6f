/*
 * Models a mission calendar payload: a streak count, a list count and per-day entries.
 */
package com.melsanix.data.missions

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MissionCalendar(
    @SerializedName("consecutive_study_days") val consecutive_study_days: Int? = null,
    @SerializedName("calender_list_cnt") val calender_list_cnt: Int? = null,
    @SerializedName("calender") val calender: List<MissionCalendarItemState>? = null,
) {
    /**
     * The empty companion lets extension functions be declared on the type itself.
     */
    companion object {}
}
