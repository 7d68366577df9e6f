/*
 * Holds zero-size layout constants and turns any model into an ImagePainter for use inside a
 * composition.
 */
package app.image;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Constraints;

import app.image.request.ImagePainter;
import app.image.request.ImagePainterBuilder;

import operations.ComposerOperation;

public abstract class ComposeDefaults {

    public static final int zero;

    public static final long zeroConstraints;

    static {
        zero = 0;
        // Shared starting value for PainterModifier's size state.
        zeroConstraints = Constraints.Companion.c(0, 0);
    }

    public static final ImagePainter painterOf(Object model, Composer composer) {
        ComposerOperation operation = ComposerKt.a;
        // A model that is already an ImagePainter is returned untouched; anything else, null
        // included, goes through a new builder using the composer's Context.
        ImagePainter painter = model instanceof ImagePainter ? (ImagePainter) model : null;
        if (painter == null) {
            ImagePainterBuilder builder = new ImagePainterBuilder((Context) composer.K(AndroidCompositionLocals_androidKt.b));
            builder.data = model;
            painter = builder.build();
        }
        return painter;
    }
}
