package app.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's fonts and the one [Typography] the screens read as `AppFonts.typography`.
 */
internal object AppFonts {
    @JvmField
    val fontFamily: FontFamily = FontFamily.Default

    @JvmField
    val typography: Typography = Typography(defaultFontFamily = fontFamily)
}
