/*
 * Image loading state that carries an optional painter to draw while loading, exposed through
 * PainterProvider.
 */
package app.image

import androidx.compose.ui.graphics.painter.Painter

data class LoadingState(
    private val painter: Painter?
) : PainterProvider() {
    override fun getPainter(): Painter? {
        return painter
    }

    override fun toString(): String {
        return "Loading(painter=$painter)"
    }
}
