/*
 * Image load failure state: keeps an optional painter to draw and the coil ErrorResult, exposing
 * the painter through PainterProvider.
 */
package app.image

import androidx.compose.ui.graphics.painter.Painter
import coil.request.ErrorResult as c_2

data class ErrorState(
    private val painter: Painter?,
    val result: c_2
) : PainterProvider() {
    override fun getPainter(): Painter? {
        return painter
    }

    override fun toString(): String {
        // Uses the short name Error in place of the generated data class text.
        return "Error(painter=$painter, result=$result)"
    }
}
