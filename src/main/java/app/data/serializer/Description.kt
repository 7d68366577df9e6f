/*
 * Holds a title, a description text and an optional source, defaulting to sample text.
 */
package app.data.serializer

data class Description(
        val title: String = "얼룩말",
        val description: String = "I saw a herd of zebras on my safari trip.\n나는 사파리 여행에서 얼룩말 무리를 보았다.",
        val source: String? = null
)
