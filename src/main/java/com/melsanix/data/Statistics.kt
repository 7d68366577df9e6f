/*
 * Holds one user's study and quiz figures as decoded from JSON. Every field is nullable and
 * defaults to null, so a key missing from the payload leaves that field null instead of failing.
 * last_update_dt stays a raw string and is not parsed.
 */
package com.melsanix.data

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values match the property names, so Gson and kotlinx.serialization read the
 * same JSON keys.
 */
@Serializable
data class Statistics(
    @SerializedName("today_study_top_percent")
    val today_study_top_percent: Double? = null,
    @SerializedName("today_study_word_cnt")
    val today_study_word_cnt: Int? = null,
    @SerializedName("study_word_average")
    val study_word_average: Double? = null,
    @SerializedName("now_accuracy")
    val now_accuracy: Double? = null,
    @SerializedName("now_quiz_try_cnt")
    val now_quiz_try_cnt: Int? = null,
    @SerializedName("now_quiz_right_cnt")
    val now_quiz_right_cnt: Int? = null,
    @SerializedName("now_quiz_wrong_cnt")
    val now_quiz_wrong_cnt: Int? = null,
    @SerializedName("consecutive_study_days")
    val consecutive_study_days: Int? = null,
    @SerializedName("last_update_dt")
    val last_update_dt: String? = null
)
