package com.melsanix.data.study

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * Missing keys decode to defaults. The tab list is empty when absent but can still be null, and
 * profile image entries may be null.
 */
@Serializable
data class TodayStudyWordList (
    @c_2("quiz_review_status")
    val quiz_review_status: Boolean? = null,

    @c_2("horoscope_status")
    val horoscope_status: Int? = null,

    @c_2("coupang_available")
    val coupang_available: Boolean? = null,

    @c_2("quiz_review_total_user_cnt")
    val quiz_review_total_user_cnt: Int? = null,

    @c_2("quiz_review_user_profile_img")
    val quiz_review_user_profile_img: List<String?>? = null,

    @c_2("today_study_name")
    val today_study_name: String? = null,

    @c_2("today_study_tab_list")
    val today_study_tab_list: List<StudyTab>? = emptyList()
)
