/*
 * Holds home-screen study statistics: the top percentage for today, the accuracy, the consecutive
 * study days and the last update time. Private fields are exposed only through read-only getters.
 */
package com.melsanix.data.config

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * All four values default to null, so a statistic that is absent stays null rather than becoming
 * zero.
 */
@Serializable
data class HomeStatistics(
    @SerializedName("today_study_top_percent")
    private var today_study_top_percent: Double? = null,//오늘하루 몇% 갯수
    @SerializedName("now_accuracy")
    private var now_accuracy: Double? = null ,// 정답률
    @SerializedName("consecutive_study_days")
    private var consecutive_study_days: Int? = null,// 연속 스터디 일자
    @SerializedName("last_update_dt")
    private var last_update_dt: String? = null// 업데이트 시간
) {


    val consecutiveStudyDays: Int?
        get() = consecutive_study_days


    /**
     * The update time is kept as the raw string and is not parsed here.
     */
    val lastUpdateDt: String?
        get() = last_update_dt


    val nowAccuracy: Double?
        get() = now_accuracy


    val todayStudyTopPercent: Double?
        get() = today_study_top_percent
}
