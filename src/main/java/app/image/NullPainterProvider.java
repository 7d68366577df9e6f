/*
 * PainterProvider whose single shared instance always reports no painter, so callers must accept
 * null.
 */
package app.image;

import androidx.compose.ui.graphics.painter.Painter;

public final class NullPainterProvider extends PainterProvider {

    public static final NullPainterProvider INSTANCE = new NullPainterProvider();

    @Override
    public final Painter getPainter() {
        return null;
    }
}
