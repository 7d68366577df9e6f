/*
 * Pairs any nullable value with an integer weight; equality compares both fields.
 */
package weighted

data class WeightedRandomItem(
    val value: Any?,
    val weight: Int
)
