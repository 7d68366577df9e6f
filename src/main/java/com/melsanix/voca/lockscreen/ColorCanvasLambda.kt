/*
 * A draw callback that fills the whole draw scope with one color, using an alpha that it reads
 * from a provider.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ColorCanvasLambda(
    private val color: Color,
    private val alphaProvider: () -> Number
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Draws nothing if alpha is zero.
        if (color.alpha != 0f) {
            scope.apply {
                // The color's own alpha only decides whether anything is drawn. The alpha actually
                // drawn comes from alphaProvider, which is read again on each draw.
                drawRect(color = color, alpha = alphaProvider().toFloat())
            }
        }
    }
}
