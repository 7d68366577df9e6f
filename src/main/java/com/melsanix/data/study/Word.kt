/*
 * Holds one word record that kotlinx.serialization turns to and from JSON. Every property has a
 * default, so a payload may leave out any key.
 */
package com.melsanix.data.study

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Each SerialName repeats its property name, so renaming one of those properties keeps its JSON
 * key. underline, tts and tts_kr have no SerialName and are keyed by the property name itself, so
 * renaming them changes the format. A missing key gives null, except for three properties:
 * word_sentence and underline start as empty lists, and is_bookmark starts false.
 */
@Serializable
data class Word (
    @SerialName("word_idx")
    val word_idx: Int? = null,
    @SerialName("word")
    val word : String? = null,
    @SerialName("word_sources")
    val word_sources : String? = null,
    @SerialName("pos")
    val pos : String? = null,
    @SerialName("pos_code")
    val pos_code : String? = null,
    @SerialName("meaning")
    val meaning : String? = null,
    @SerialName("meaning_ori")
    val meaning_ori : String? = null,
    @SerialName("meaning_sub")
    val meaning_sub : String? = null,
    @SerialName("word_category_name_list")
    val word_category_name_list: String? = null,
    @SerialName("word_category_code_list")
    val word_category_code_list: String? = null,
    @SerialName("variation")
    val variation: String? = null,
    @SerialName("verb_irregular_yn")
    val verb_irregular_yn: Int? = null,
    @SerialName("word_a")
    val word_a : String? = null,
    @SerialName("word_b")
    val word_b : String? = null,
    @SerialName("word_c")
    val word_c : String? = null,
    @SerialName("word_d")
    val word_d : String? = null,
    @SerialName("word_e")
    val word_e : String? = null,
    @SerialName("pronunciation_text")
    val pronunciation_text : String? = null,
    @SerialName("pronunciation_audio")
    val pronunciation_audio : String? = null,
    @SerialName("word_sentence")
    val word_sentence : ArrayList<WordSentence> = ArrayList(),
    @SerialName("is_bookmark")
    val is_bookmark : Boolean = false,
    val underline : ArrayList<com.melsanix.data.study.WordUnderline>? = ArrayList(),
    val tts : String? = null,
    val tts_kr : String? = null
)
