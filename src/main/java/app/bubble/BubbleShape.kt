/*
 * Builds a speech-bubble outline: a rounded rectangle joined with a triangular arrow on the edge
 * the arrow's direction names. createOutline turns the arrow's Dp size into pixels, shrinks the
 * rectangle by the arrow's depth, gets each part's outline, then translates both so the arrow sits
 * flush against the rectangle and unions the two paths. arrowCenter decides where along the edge
 * the arrow goes, keeping it between that edge's corner radii and asking the DensityConverter for
 * the preferred spot.
 */
package app.bubble

import android.util.Range
import app.bubble.Edge.RIGHT
import app.bubble.Edge.BOTTOM
import app.bubble.Edge.TOP
import app.bubble.Edge.LEFT
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Combines two Compose shapes into one, and the arrow's direction picks both the edge it grows
 * from and which corners limit its placement.
 */
internal class BubbleShape(
    val bubbleArrowShape: ArrowShape,
    val roundRect: RoundedCornerShape,
    private val calculatorBubbleArrowOffset: DensityConverter,
) : Shape {
    /** The arrow offset calculator the shape was built with, where a popup's arrow starts. */
    val initialArrowPosition: DensityConverter get() = calculatorBubbleArrowOffset

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val edge = bubbleArrowShape.direction
        val arrowHeight = bubbleArrowShape.height
        val arrowWidth = bubbleArrowShape.width
        // For LEFT and RIGHT the arrow lies sideways, so its Dp width becomes the vertical extent
        // and its Dp height the horizontal one.
        val (arrowWidthPx, arrowHeightPx) = when (edge) {
            TOP, BOTTOM -> Pair(
                density.run { arrowWidth.toPx() },
                density.run { arrowHeight.toPx() }
            )
            LEFT, RIGHT -> Pair(
                density.run { arrowHeight.toPx() },
                density.run { arrowWidth.toPx() }
            )
        }

        // The rectangle gives up the arrow's depth on the arrow axis, e.g. 200x100 with TOP and
        // an 8px arrow leaves 200x92.
        val roundRectSize = when (edge) {
            TOP, BOTTOM -> Size(size.width, size.height - arrowHeightPx)
            LEFT, RIGHT -> Size(size.width - arrowWidthPx, size.height)
        }
        // The arrow is drawn in its own box at the origin, sized with the swapped pixel
        // dimensions, and only moved into place below.
        val arrowOutline = bubbleArrowShape.createOutline(
            Size(arrowWidthPx, arrowHeightPx),
            layoutDirection,
            density
        )
        val roundRectOutline = roundRect.createOutline(roundRectSize, layoutDirection, density)

        val arrowPath = Path().apply {
            addOutline(arrowOutline)
            // On TOP and LEFT the arrow starts at 0 on the arrow axis, while on BOTTOM and RIGHT
            // it starts where the shrunken rectangle ends, e.g. BOTTOM with 200x100 and an 8px
            // arrow puts it at y=92.
            val arrowPathOffset = when (edge) {
                TOP -> Offset(
                    x = arrowCenter(size, density),
                    y = 0f
                )
                BOTTOM -> Offset(
                    x = arrowCenter(size, density),
                    y = roundRectSize.height
                )
                LEFT -> Offset(
                    x = 0f,
                    y = arrowCenter(size, density)
                )
                RIGHT -> Offset(
                    x = roundRectSize.width,
                    y = arrowCenter(size, density)
                )
            }
            translate(arrowPathOffset)
        }

        val roundRectPath = Path().apply {
            addOutline(roundRectOutline)
            val roundRectPathOffset = when (edge) {
                // TOP and LEFT move the rectangle past the arrow; BOTTOM and RIGHT keep it at
                // origin because the arrow is placed after it.
                TOP -> Offset(
                    x = 0f,
                    y = arrowHeightPx
                )
                BOTTOM -> Offset.Zero
                LEFT -> Offset(
                    x = arrowWidthPx,
                    y = 0f
                )
                RIGHT -> Offset.Zero
            }
            translate(roundRectPathOffset)
        }

        val arrowBubblePath = Path()

        // Path.op returns false when the union fails, and require then throws
        // IllegalArgumentException with this message.
        require(arrowBubblePath.op(arrowPath, roundRectPath, PathOperation.Union)) {
            "Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values."
        }
        return Outline.Generic(arrowBubblePath)
    }

    /**
     * Returns the arrow box's leading coordinate along the edge, not its middle. Example: TOP,
     * width 200, 16px corners, 20px arrow, HALF offsets gives range 16..184, usable 16..164 and
     * preferred 200/2-10=90, so the arrow spans 90..110.
     */
    private fun arrowCenter(size: Size, density: Density): Float {
        val arrowWidthPx = density.run { bubbleArrowShape.width.toPx() }
        val range = when (bubbleArrowShape.direction) {
            TOP -> getWidthRange(size, density, roundRect.topStart, roundRect.topEnd, size.width)
            BOTTOM -> getWidthRange(size, density, roundRect.bottomStart, roundRect.bottomEnd, size.width)
            LEFT -> getWidthRange(size, density, roundRect.topStart, roundRect.bottomStart, size.height)
            RIGHT -> getWidthRange(size, density, roundRect.topEnd, roundRect.bottomEnd, size.height)
        }
        // When the corner radii meet or overlap there is no straight span, so the midpoint of the
        // two limits is used.
        return if (range.first >= range.second) {
            (range.second + range.first) / 2
        } else {
            // If the span between corners is narrower than the arrow, the arrow starts at the first limit.
            val availableRange = Range(range.first, maxOf(range.first, range.second - arrowWidthPx))
            // The preferred start is clamped into the usable span, and the maxOf above keeps the
            // lower bound no greater than the upper, which android.util.Range requires.
            availableRange.clamp(
                calculatorBubbleArrowOffset.convert(
                    when (bubbleArrowShape.direction) {
                        TOP, BOTTOM -> size.width
                        LEFT, RIGHT -> size.height
                    },
                    density
                ) - arrowWidthPx / 2
            )
        }
    }

    /**
     * Also serves vertical edges: it returns the edge length inset by the first corner at the
     * start and the second at the end, with corners resolved against the full bubble size.
     */
    private fun getWidthRange(
        size: Size,
        density: Density,
        topStart: CornerSize,
        bottomEnd: CornerSize,
        maxSize: Float,
    ): Pair<Float, Float> =
        Pair(
            first = topStart.toPx(size, density),
            second = maxSize - bottomEnd.toPx(size, density)
        )
}
