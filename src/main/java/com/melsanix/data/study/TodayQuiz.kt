/*
 * Holds a day's quiz data: next quiz time, interval, count, quiz list and event details, with Gson
 * names matching property names.
 */
package com.melsanix.data.study

import com.melsanix.data.EventListItem
import java.util.ArrayList
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only quiz_cnt and quiz are var, so callers can replace the count or the list after decoding.
 */
@Serializable
data class TodayQuiz(
    @SerializedName("quiz_next_time")
    val quiz_next_time: String? = null,

    @SerializedName("event_list")
    val event_list: List<EventListItem>? = null,

    @SerializedName("quiz_time_interval")
    val quiz_time_interval: Int? = null,

    @SerializedName("quiz_cnt")
    var quiz_cnt: Int? = null,

    @SerializedName("quiz")
    var quiz: ArrayList<Quiz> = ArrayList(),

    @SerializedName("event_detail")
    val event_detail: EventDetail? = null
)
