/*
 * Returns a fixed arrow offset along one axis: outerSize minus innerSize, less anchorOffset.x when
 * axis is 0 or anchorOffset.y otherwise. value and density are ignored.
 */
package app.popup

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import app.bubble.DensityConverter

internal class EdgeOffsetCalculator(
    private val outerSize: Int,
    private val innerSize: Int,
    private val axis: Int,
    private val anchorOffset: Offset,
) : DensityConverter {
    override fun convert(value: Float, density: Density): Float =
        when (axis) {
            // Example: outer 300, inner 100 and x 50 give 150.
            0 ->
                (outerSize - innerSize).toFloat() - anchorOffset.x
            else ->
                (outerSize - innerSize).toFloat() - anchorOffset.y
        }
}
