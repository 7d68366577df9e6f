/*
 * Models an alarm response with unread and total counts plus the alarm entries, mapped by both
 * Gson and kotlinx.serialization.
 */
package com.melsanix.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AlarmList(
    @SerializedName("unread_message_cnt")
    var unread_message_cnt: Int? = 0,

    @SerializedName("total_alarm_cnt")
    var total_alarm_cnt: Int? = null,

    @SerializedName("alarm_list")
    var alarm_list: ArrayList<Alarm> = ArrayList()
)
