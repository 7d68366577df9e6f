/*
 * Gives screens outside AppTheme a plain Typography, and gives a style a fallback font family
 * unless it already names one.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

internal val LocalTypography = staticCompositionLocalOf { Typography() }

fun TextStyle.withDefaultFontFamily(fontFamily: FontFamily): TextStyle {
    return if (this.fontFamily == null) this.copy(fontFamily = fontFamily) else this
}
