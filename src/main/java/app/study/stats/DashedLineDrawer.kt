/*
 * Draws a Tone05 line with the given path effect along the top edge of a draw scope, inset 40px on
 * each side. invoke delegates to drawDashedLine so an instance can serve as a draw lambda.
 */
package app.study.stats

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ColorPalette

class DashedLineDrawer(
    private val pathEffect: PathEffect,
    val variant: Int
) : Function1<DrawScope, Unit> {
    fun drawDashedLine(drawScope: DrawScope) {
        val startY: Float = 0f
        val startX: Float = 40f
        // On a 300px wide canvas the line runs from x=40 to x=260.
        val endX: Float = drawScope.size.width - 40f
        drawScope.drawLine(
            color = ColorPalette.Tone05,
            start = Offset(startX, startY),
            end = Offset(endX, startY),
            pathEffect = pathEffect
        )
    }

    override fun invoke(drawScope: DrawScope) {
        drawDashedLine(drawScope)
    }
}
