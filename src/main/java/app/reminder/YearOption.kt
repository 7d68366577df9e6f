/*
 * Holds one year choice: its display text, year value and picker index.
 */
package app.reminder

data class YearOption(
    val text: String,
    val value: Int,
    val index: Int,
) {
    override fun toString(): String = "Year(text=$text, value=$value, index=$index)"
}
