/*
 * Holds one quiz record whose property names match its snake_case keys, so Gson (via
 * @SerializedName) and kotlinx.serialization (via @Serializable) can both fill it. Every property
 * has a default, so a payload missing a key still builds: scalars stay null, word_detail starts as
 * a new WordDetail, and the two lists start empty. Most properties are var and can be changed
 * after parsing, but answer_word, answer_cnt, answer_value and underline are val.
 */
package com.melsanix.data.study

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Quiz (
    @SerializedName("quiz_idx")
    var quiz_idx: Int? = null,

    @SerializedName("quiz_type")
    var quiz_type: Int? = null,

    @SerializedName("word_idx")
    var word_idx: Int? = null,

    @SerializedName("word_kr")
    var word_kr: String? = null,

    @SerializedName("word")
    var word : String? = null,

    @SerializedName("answer")
    var answer : Int? = null,

    // 정답
    @SerializedName("answer_word")
    val answer_word: String? = null,

    // 정답 갯수
    @SerializedName("answer_cnt")
    val answer_cnt: Int? = null,

    // 정답 데이터
    @SerializedName("answer_value")
    val answer_value: List<Int>? = null,

    @SerializedName("example_1")
    var example_1: String? = null,

    @SerializedName("example_2")
    var example_2: String? = null,

    @SerializedName("example_3")
    var example_3: String? = null,

    @SerializedName("example_4")
    var example_4: String? = null,

    @SerializedName("quiz_time")
    var quiz_time: String? = null,

    @SerializedName("quiz_cash")
    var quiz_cash: Int? = null,

    @SerializedName("quiz_cash_2x_status")
    var quiz_cash_2x_status: Boolean? = null,

    @SerializedName("quiz_cash_2x_value")
    var quiz_cash_2x_value: Int? = null,

    @SerializedName("quiz_daily_queue_log_idx")
    var quiz_daily_queue_log_idx: Int? = null,

    @SerializedName("word_detail")
    var word_detail: WordDetail? = WordDetail(),

    @SerializedName("word_sentence")
    var word_sentence: ArrayList<WordSentence> = arrayListOf(),

    // 정답 데이터 정보 (밑줄처리용)
    @SerializedName("underline")
    val underline: ArrayList<WordUnderline>? = arrayListOf(),

    @SerializedName("sentence")
    var sentence: String? = null,

    @SerializedName("sentence_kr")
    var sentence_kr: String? = null,

    /**
     * 학습일
     */
    @SerializedName("study_dt")
    var study_dt: String? = null,
    /**
     * 오답 횟수
     */
    @SerializedName("study_wrong_cnt")
    var study_wrong_cnt: Int? = null,
)
