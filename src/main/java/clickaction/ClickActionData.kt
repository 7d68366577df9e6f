/*
 * Holds a click's type, data and item id, each nullable.
 */
package clickaction

data class ClickActionData(
    val clickType: String?,
    val clickData: String?,
    val clickItemId: Int?,
)
