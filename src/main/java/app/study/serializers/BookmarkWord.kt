/*
 * Declares the bookmarked-word record that kotlinx.serialization reads and writes under snake_case
 * keys. Every property has a default, so a payload missing any key still yields an instance, and
 * toString prints those same keys.
 */
package app.study.serializers

import com.melsanix.data.study.WordUnderline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name identifies the type in the format regardless of the Kotlin package; underline
 * defaults to an empty list, the other nullable fields to null and both indexes to 0.
 */
@Serializable
@SerialName("com.melsanix.data.study.BookmarkWord")
data class BookmarkWord (
    @SerialName("word_bookmark_idx")
    val wordBookmarkIdx: Int = 0,
    @SerialName("word_idx")
    val wordIdx: Int = 0,
    val word: String? = null,
    @SerialName("insert_dt")
    val insertDt: String? = null,
    val meaning: String? = null,
    @SerialName("pronunciation_text")
    val pronunciationText: String? = null,
    @SerialName("word_sources")
    val wordSources: String? = null,
    val underline: ArrayList<WordUnderline>? = arrayListOf(),
    val tts: String? = null,
) {
    // Uses the serial field names rather than the property names
    override fun toString(): String =
        "BookmarkWord(word_bookmark_idx=$wordBookmarkIdx, word_idx=$wordIdx, word=$word, insert_dt=$insertDt, " +
            "meaning=$meaning, pronunciation_text=$pronunciationText, word_sources=$wordSources, " +
            "underline=$underline, tts=$tts)"
}
