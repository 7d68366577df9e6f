/*
 * Immutable value holding content, meaning and sources strings.
 */
package seltalor

data class Famous(
    val content: String,
    val meaning: String,
    val sources: String
) {
}
