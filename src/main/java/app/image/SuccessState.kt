/*
 * Image load success state pairing a non-null painter with coil's SuccessResult, exposed as a
 * PainterProvider.
 */
package app.image

import androidx.compose.ui.graphics.painter.Painter
import coil.request.SuccessResult as o_2

data class SuccessState(
    private val painter: Painter,
    val result: o_2
) : PainterProvider() {
    /**
     * Nullable only to match the base signature; the value here is never null.
     */
    override fun getPainter(): Painter? {
        return painter
    }

    override fun toString(): String {
        return "Success(painter=$painter, result=$result)"
    }
}
