/*
 * Serializable word record whose snake_case keys map onto camelCase properties. Every property has
 * a default, so a key missing from the input still decodes: underline becomes an empty list, the
 * other text fields become null, and the counters become 0 or false. toString is written out by
 * hand so that logs show the wire key names.
 */
package app.study.serializers

import com.melsanix.data.study.WordUnderline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AllWord(
    @SerialName("word_idx")
    val wordIdx: Int = 0,
    val word: String? = null,
    @SerialName("wrong_cnt")
    val wrongCount: Int = 0,
    @SerialName("is_bookmark")
    val isBookmark: Boolean = false,
    @SerialName("update_dt")
    val updateDt: String? = null,
    @SerialName("meaning")
    val meaning: String? = null,
    @SerialName("pronunciation_text")
    val pronunciationText: String? = null,
    @SerialName("word_sources")
    val wordSources: String? = null,
    @SerialName("underline")
    val underline: ArrayList<WordUnderline>? = arrayListOf(),
    @SerialName("tts")
    val tts: String? = null,
) {
    /**
     * Labels each value with its serialized key name, for example "wrong_cnt=" rather than the
     * property name wrongCount, unlike a data class's generated toString. The underline list
     * prints through its own toString.
     */
    override fun toString(): String {
        val sb = java.lang.StringBuilder()
        sb.append("AllWord(word_idx=")
        sb.append(wordIdx)
        sb.append(", word=")
        sb.append(word)
        sb.append(", wrong_cnt=")
        sb.append(wrongCount)
        sb.append(", is_bookmark=")
        sb.append(isBookmark)
        sb.append(", update_dt=")
        sb.append(updateDt)
        sb.append(", meaning=")
        sb.append(meaning)
        sb.append(", pronunciation_text=")
        sb.append(pronunciationText)
        sb.append(", word_sources=")
        sb.append(wordSources)
        sb.append(", underline=")
        sb.append(underline)
        sb.append(", tts=")
        sb.append(tts)
        sb.append(')')
        return sb.toString()
    }
}
