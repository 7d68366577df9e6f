/*
 * Holds one static composition local, created once by passing DefaultContextFactory.INSTANCE to
 * CompositionLocalKt.d.
 */
package app.image;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import imaging.DefaultContextFactory;

public abstract class ProvidedLocals {

    public static final StaticProvidableCompositionLocal compositionLocal = CompositionLocalKt.d(DefaultContextFactory.INSTANCE);
}
