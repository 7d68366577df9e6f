/*
 * Maps a rectangle to its center point with integer division, so odd spans round down: left 10 and
 * right 15 give x 12.
 */
package app.popup

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect

internal object CenterOffsetGetter : (IntRect) -> IntOffset {
    override fun invoke(rect: IntRect): IntOffset {
        val x = rect.right.minus(rect.left).div(2).plus(rect.left)
        val y = rect.bottom.minus(rect.top).div(2).plus(rect.top)
        return IntOffset(x, y)
    }
}
