package app.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * With spacingLarge 24 and spacingSmall 4 this gives 16.
 */
val diameter = Dimens.spacingLarge - Dimens.spacingSmall*2
/**
 * A determinate circular progress indicator.
 *
 * @param progress The progress of this progress indicator, where 0.0 represents no progress and 1.0
 *   represents full progress.
 * @param modifier The [Modifier] to be applied to this progress indicator.
 * @param color The color of the progress indicator.
 * @param strokeWidth The stroke width for this progress indicator.
 */
@Composable
public fun circularProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) {
    // The stroke width is converted to pixels with the current density, so it scales with the
    // screen.
    val stroke = with(LocalDensity.current) {
        Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
    }
    Canvas(modifier = modifier.progressSemantics(progress).size(diameter)) {
        // Start at 12 O'clock
        val startAngle = 270f
        // Compose angles run clockwise from 3 o'clock, so progress 0.25 sweeps 90 degrees and ends
        // at 3 o'clock.
        val sweep = progress * 360f
        // A stroke is drawn centred on its path, so the arc is inset by half its width to stay
        // inside the canvas.
        val offset = stroke.width / 2
        // A full stroke width comes off the side, half on each edge. With 40 px and a 4 px stroke,
        // the box is 36 px at offset 2.
        val canvasSize = size.minDimension - 2 * offset
        drawArc(
            color = color,
            startAngle = startAngle,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = Offset(offset, offset),
            size = Size(canvasSize, canvasSize),
            style = stroke
        )
    }
}
