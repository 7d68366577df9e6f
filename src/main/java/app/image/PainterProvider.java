/*
 * Abstract source of a Painter; NullPainterProvider is one subclass, and it returns null.
 */
package app.image;

import androidx.compose.ui.graphics.painter.Painter;

public abstract class PainterProvider {
    public abstract Painter getPainter();
}
