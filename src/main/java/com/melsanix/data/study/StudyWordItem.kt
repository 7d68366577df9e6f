/*
 * Holds one study word decoded from JSON: its text, part of speech, meaning fields, lettered word
 * variants, pronunciation, review count, example sentences and underline marks. Gson and
 * kotlinx.serialization map it to the same keys, because each @SerializedName string equals its
 * property name.
 */
package com.melsanix.data.study

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so a missing key leaves null, an empty list, or false for
 * is_bookmark. All fields except tts and tts_kr stay mutable after decoding.
 */
@Serializable
data class StudyWordItem(
    @SerializedName("word_idx") var word_idx: Int? = null,
    @SerializedName("word") var word: String? = null,
    @SerializedName("pos") var pos: String? = null,
    @SerializedName("pos_code") var pos_code: String? = null,
    @SerializedName("meaning") var meaning: String? = null,
    @SerializedName("meaning_ori") var meaning_ori: String? = null,
    @SerializedName("meaning_sub") var meaning_sub: String? = null,
    @SerializedName("variation") var variation: String? = null,
    @SerializedName("word_a") var word_a: String? = null,
    @SerializedName("word_b") var word_b: String? = null,
    @SerializedName("word_c") var word_c: String? = null,
    @SerializedName("word_d") var word_d: String? = null,
    @SerializedName("word_e") var word_e: String? = null,
    @SerializedName("pronunciation_text") var pronunciation_text: String? = null,
    @SerializedName("pronunciation_audio") var pronunciation_audio: String? = null,
    @SerializedName("word_review_cnt") var word_review_cnt: Int? = null,
    @SerializedName("word_sentence") var word_sentence: ArrayList<WordSentence> = arrayListOf(),
    @SerializedName("view_type") var view_type: String? = null,
    @SerializedName("word_sources") var word_sources: String? = null,
    @SerializedName("tts") val tts: String? = null,
    @SerializedName("tts_kr") val tts_kr: String? = null,
    @SerializedName("is_bookmark") var is_bookmark: Boolean = false,
    @SerializedName("word_underline") var word_underline: ArrayList<WordUnderline> = arrayListOf()
)
