package com.melsanix.data.study

import com.melsanix.data.EventListItem
import java.util.ArrayList
import kotlinx.serialization.Serializable
import r6.c_2

/**
 * Every field has a default, so absent keys still decode; quiz starts as an empty mutable list
 * rather than null.
 */
@Serializable
data class TodayQuiz(
    @c_2("quiz_next_time")
    val quiz_next_time: String? = null,

    @c_2("event_list")
    val event_list: List<EventListItem>? = null,

    @c_2("quiz_time_interval")
    val quiz_time_interval: Int? = null,

    @c_2("quiz_cnt")
    var quiz_cnt: Int? = null,

    @c_2("quiz")
    var quiz: ArrayList<Quiz> = ArrayList(),

    @c_2("event_detail")
    val event_detail: EventDetail? = null
)
