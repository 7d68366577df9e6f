package jalbeno

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import app.ui.divideOffset

// Offset of the top centre of the given bounds
object TopCenterOffsetProperty {
    /**
     * The y coordinate is the anchor's top edge unchanged, and divideOffset supplies x.
     */
    fun get(anChor: IntRect): IntOffset =
        IntOffset(divideOffset(anChor.right, anChor.left, 2, anChor.left), anChor.top)
}
