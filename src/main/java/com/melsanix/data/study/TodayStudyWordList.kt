/*
 * Holds a day's study screen data: quiz review status and user count, profile images, study name
 * and tabs.
 */
package com.melsanix.data.study

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Tab list defaults to an empty list while the other fields default to null, and profile image
 * entries may each be null.
 */
@Serializable
data class TodayStudyWordList (
    @SerializedName("quiz_review_status")
    val quiz_review_status: Boolean? = null,

    @SerializedName("horoscope_status")
    val horoscope_status: Int? = null,

    @SerializedName("coupang_available")
    val coupang_available: Boolean? = null,

    @SerializedName("quiz_review_total_user_cnt")
    val quiz_review_total_user_cnt: Int? = null,

    @SerializedName("quiz_review_user_profile_img")
    val quiz_review_user_profile_img: List<String?>? = null,

    @SerializedName("today_study_name")
    val today_study_name: String? = null,

    @SerializedName("today_study_tab_list")
    val today_study_tab_list: List<StudyTab>? = emptyList()
)
