/*
 * Draws the body of a bubble popup. invoke shifts a Box by position and builds a BubbleShape from
 * the style's arrow, its rounded rectangle and the current converter in arrowPositionState. It
 * then paints a shadow and a background in that shape. Padding equal to the arrow height is added
 * only on the side named by the arrow's direction, so the content stays in the body.
 */
package app.popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.bubble.BubbleShape
import app.bubble.DensityConverter
import app.bubble.Edge
import app.function.ThreeArgFunction

internal class PopupContent(
    private val position: Offset,
    private val color: Color,
    private val style: BubbleShape,
    private val elevation: Float,
    private val content: @Composable BoxScope.() -> Unit,
    private val arrowPositionState: State<DensityConverter>,
) {
    @Composable
    operator fun invoke() {
        val modifier =
            Modifier.offset { IntOffset(position.x.toInt(), position.y.toInt()) }
        val arrow = style.bubbleArrowShape
        val edge = arrow.direction
        val height = arrow.height
        // Reading arrowPositionState.value here recomposes the shape whenever the arrow offset changes.
        val shape = BubbleShape(arrow, style.roundRect, arrowPositionState.value)
        
        val modifier2 = modifier.shadow(elevation.dp, shape, spotColor = Color.Black).background(color, shape)
        // Example: a TOP arrow with height 8.dp gives top padding of 8.dp and zero on the other
        // sides. LEFT maps to start and RIGHT maps to end.
        val modifier3 = modifier2.padding(
            start = if (edge == Edge.LEFT) height else 0.dp,
            top = if (edge == Edge.TOP) height else 0.dp,
            end = if (edge == Edge.RIGHT) height else 0.dp,
            bottom = if (edge == Edge.BOTTOM) height else 0.dp,
        )
        // Modifier order matters: the shadow and background both cover the padded area, with the
        // shadow beneath the background.
        Box(modifier = modifier3) { content(this) }
    }
}
