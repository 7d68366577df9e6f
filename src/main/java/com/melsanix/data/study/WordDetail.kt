/*
 * Holds one word's study details as a flat record that can be read from JSON by either Gson,
 * through the @SerializedName keys, or kotlinx.serialization, through the property names, which
 * match those keys letter for letter. Every field is nullable and has a default, so a payload that
 * leaves out any key still decodes.
 */
package com.melsanix.data.study

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only is_bookmark defaults to false instead of null, but its type stays nullable, so a null in
 * the payload is still accepted; content_type and tts are read-only after construction.
 */
@Serializable
data class WordDetail(
    @SerializedName("word_idx") var word_idx: Int? = null,
    @SerializedName("word") var word: String? = null,
    @SerializedName("content_type")
    val content_type: Int? = null,
    @SerializedName("pos") var pos: String? = null,
    @SerializedName("pos_code") var pos_code: String? = null,
    @SerializedName("meaning") var meaning: String? = null,
    @SerializedName("meaning_ori") var meaning_ori: String? = null,
    @SerializedName("meaning_sub") var meaning_sub: String? = null,
    @SerializedName("word_category_name_list") var word_category_name_list: String? = null,
    @SerializedName("word_category_code_list") var word_category_code_list: String? = null,
    @SerializedName("word_sources")
    var word_sources: String? = null,
    @SerializedName("variation") var variation: String? = null,
    @SerializedName("verb_irregular_yn") var verb_irregular_yn: Int? = null,
    @SerializedName("word_a") var word_a: String? = null,
    @SerializedName("word_b") var word_b: String? = null,
    @SerializedName("word_c") var word_c: String? = null,
    @SerializedName("word_d") var word_d: String? = null,
    @SerializedName("word_e") var word_e: String? = null,
    @SerializedName("pronunciation_text")
    var pronunciation_text: String? = null,
    @SerializedName("pronunciation_audio") var pronunciation_audio: String? = null,
    @SerializedName("is_bookmark")
    var is_bookmark: Boolean? = false,
    @SerializedName("tts")
    val tts: String? = null
)
