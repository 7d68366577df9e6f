/*
 * Holds a nullable total that defaults to 0 and a list of WrongWord that defaults to a new empty
 * ArrayList. Its mask constructor restores those defaults for any key the serializer did not see.
 */
package app.study.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = WrongWordsSerializer::class)
data class WrongWords(
    @SerialName(value = "wrong_word_total")
    val wrongWordTotal: Int? = 0,
    @SerialName(value = "wrong_word_list")
    val wrongWordList: ArrayList<WrongWord> = ArrayList<WrongWord>()
) {
    // Used by the serializer: fields whose bit is not set in seen0 take their defaults.
    constructor(seen0: Int, wrongWordTotal: Int?, wrongWordList: ArrayList<WrongWord>) : this(
        wrongWordTotal = if ((seen0 and 1) == 0) 0 else wrongWordTotal,
        wrongWordList = if ((seen0 and 2) == 0) ArrayList<WrongWord>() else wrongWordList
    )

    override fun toString(): String =
        "WrongWords(wrong_word_total=" + wrongWordTotal + ", wrong_word_list=" + wrongWordList + ")"
}
