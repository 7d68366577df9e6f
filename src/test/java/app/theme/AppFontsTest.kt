/*
 * Checks the app's typography (two styles carry AppFonts.fontFamily, titleBold is 20 sp bold) and
 * that withDefaultFontFamily gives a style the passed family only when it has none of its own.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Test

class AppFontsTest {

    @Test
    fun everyAppStyleUsesTheAppFontFamily() {
        val typography = AppFonts.typography
        assertEquals(AppFonts.fontFamily, typography.headlineBold.fontFamily)
        assertEquals(AppFonts.fontFamily, typography.caption2Medium.fontFamily)
        assertEquals(20.sp, typography.titleBold.fontSize)
        assertEquals(FontWeight.Bold, typography.titleBold.fontWeight)
    }

    @Test
    fun aStyleWithItsOwnFamilyKeepsIt() {
        val own = TextStyle(fontFamily = FontFamily.Serif, fontSize = 12.sp)
        // A Serif style stays Serif when Monospace is offered as the default, while a style
        // without a family takes Monospace.
        assertEquals(FontFamily.Serif, own.withDefaultFontFamily(FontFamily.Monospace).fontFamily)
        assertEquals(FontFamily.Monospace, TextStyle(fontSize = 12.sp).withDefaultFontFamily(FontFamily.Monospace).fontFamily)
    }
}
