package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import core.DefaultLocalValue;

public abstract class TextStyleKt {
    static {
        CompositionLocalKt.staticCompositionLocalOf(DefaultLocalValue.INSTANCE);
    }

    /**
     * A font family already on the style wins; only a style without one gets a copy using the
     * given family.
     */
    public static final TextStyle withDefaultFontFamily(TextStyle textStyle, FontFamily fontFamily) {
        return textStyle.spanStyle.fontFamily == null ? TextStyle.copy$default(textStyle, 0L, 0L, null, fontFamily, 0L, null, null, 0L, null, null, 4194271) : textStyle;
    }
}
