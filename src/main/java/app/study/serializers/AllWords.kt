package app.study.serializers

import kotlinx.serialization.Serializable

/**
 * Data class representing
 * All words item
 *
 * @property all_word_total for showing total all words item
 * @property all_word_list all words item list
 * */
@Serializable
data class AllWords(
    val all_word_total: Int? = 0,
    val all_word_list: ArrayList<AllWord> = arrayListOf(),
) {
}
