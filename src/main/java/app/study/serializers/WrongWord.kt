/*
 * Holds a word record: a count, the word text, its index, a bookmark flag, several nullable
 * strings and a list of WordUnderline, each bound to a snake_case serial name. WrongWordSerializer
 * builds it through the mask constructor, which replaces any field whose bit is clear with the
 * default the primary constructor declares. The serializer writes it back while skipping fields
 * that still hold those defaults.
 */
package app.study.serializers

import com.melsanix.data.study.WordUnderline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * underline defaults to a new empty ArrayList for each instance, not to null. The serializer
 * leaves an empty list out, and decoding an absent key creates a fresh one again.
 */
@Serializable(with = WrongWordSerializer::class)
data class WrongWord(
    @SerialName(value = "wrong_cnt")
    val wrongCnt: Int = 0,
    @SerialName(value = "word")
    val word: String? = null,
    @SerialName(value = "word_idx")
    val wordIdx: Int = 0,
    @SerialName(value = "is_bookmark")
    val isBookmark: Boolean = false,
    @SerialName(value = "tts")
    val tts: String? = null,
    @SerialName(value = "word_meaning")
    val wordMeaning: String? = null,
    @SerialName(value = "study_date")
    val studyDate: String? = null,
    @SerialName(value = "pronunciation_text")
    val pronunciationText: String? = null,
    @SerialName(value = "word_sources")
    val wordSources: String? = null,
    @SerialName(value = "underline")
    val underline: ArrayList<WordUnderline>? = ArrayList<WordUnderline>()
) {
    // Used by the serializer: fields whose bit is not set in seen1 take their defaults.
    constructor(
        seen1: Int,
        wrongCnt: Int,
        word: String?,
        wordIdx: Int,
        isBookmark: Boolean,
        tts: String?,
        wordMeaning: String?,
        studyDate: String?,
        pronunciationText: String?,
        wordSources: String?,
        underline: ArrayList<WordUnderline>?
    ) : this(
        wrongCnt = if ((seen1 and 1) == 0) 0 else wrongCnt,
        word = if ((seen1 and 2) == 0) null else word,
        wordIdx = if ((seen1 and 4) == 0) 0 else wordIdx,
        isBookmark = if ((seen1 and 8) == 0) false else isBookmark,
        tts = if ((seen1 and 16) == 0) null else tts,
        wordMeaning = if ((seen1 and 32) == 0) null else wordMeaning,
        studyDate = if ((seen1 and 64) == 0) null else studyDate,
        pronunciationText = if ((seen1 and 128) == 0) null else pronunciationText,
        wordSources = if ((seen1 and 256) == 0) null else wordSources,
        underline = if ((seen1 and 512) == 0) ArrayList<WordUnderline>() else underline
    )

    /**
     * Uses the serial names rather than the property names, so printed values show the same keys
     * as the encoded form.
     */
    override fun toString(): String =
        "WrongWord(wrong_cnt=" + wrongCnt + ", word=" + word + ", word_idx=" + wordIdx + ", is_bookmark=" + isBookmark +
            ", tts=" + tts + ", word_meaning=" + wordMeaning + ", study_date=" + studyDate +
            ", pronunciation_text=" + pronunciationText + ", word_sources=" + wordSources +
            ", underline=" + underline + ")"
}
