package app.bubble

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Fills the given size with an open triangle whose tip is centred on one side; fill closes the
 * last segment implicitly.
 */
class ArrowShape(
    val width: Dp,
    val height: Dp,
    val direction: Edge,
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {

        // Only the passed size is read; width and height are applied by whoever sizes this
        // outline, such as BubbleShape.
        return Path().apply {
            when (direction) {
                Edge.TOP -> {
                    // Draw an arrow pointing to the
                    // top with size height and width
                    moveTo(0f, size.height)
                    lineTo(size.width / 2, 0f)
                    lineTo(size.width, size.height)
                }
                Edge.BOTTOM -> {
                    // Draw an arrow pointing to the
                    // bottom with size height and width
                    moveTo(0f, 0f)
                    lineTo(size.width / 2, size.height)
                    lineTo(size.width, 0f)
                }
                Edge.LEFT -> {
                    // Draw an arrow pointing to the
                    // left with size height and width
                    moveTo(size.width, 0f)
                    lineTo(0f, size.height / 2)
                    lineTo(size.width, size.height)
                }
                Edge.RIGHT -> {
                    // Draw an arrow pointing to the
                    // right with size height and width
                    moveTo(0f, 0f)
                    lineTo(size.width, size.height / 2)
                    lineTo(0f, size.height)
                }
            }
        }.let {
            Outline.Generic(it)
        }
    }
}
