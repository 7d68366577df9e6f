package app.popup

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import app.ui.ComposeUtils

internal object CenterOffsetGetter : (IntRect) -> IntOffset {
    override fun invoke(rect: IntRect): IntOffset {
        val x = ComposeUtils.divideOffset(rect.right, rect.left, 2, rect.left)
        // Vertical midpoint with truncating division: top 10, bottom 31 gives 20.
        val y = rect.bottom.minus(rect.top).div(2).plus(rect.top)
        return IntOffset(x, y)
    }
}
