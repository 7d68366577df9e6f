/*
 * Maps a list index to transform applied to the coupon at that index; an out-of-range index
 * throws.
 */
package coupon.ui

import com.melsanix.data.Coupon

class ListItemMapper(
    private val kind: Int,
    private val transform: (Coupon) -> Any?,
    private val items: List<Coupon>,
) : (Int) -> Any? {
    private fun transformItem(index: Int): Any? = transform(items[index])

    override fun invoke(index: Int): Any? {
        return transformItem(index)
    }
}
