/*
 * Holds a fixed set of Compose colors. Every property is a read-only val with no initializer, so
 * each one gets its single value in the init block, and the whole set exists before any property
 * can be read. Each Long is passed to Compose's Color(Long), which reads it as a packed ARGB
 * value.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's Compose colors, built once when the object loads; Java reads Black and White through getBlack() and getWhite().
 */
object ColorPalette {
    /**
     * JvmStatic puts this getter on ColorPalette itself, so Java calls ColorPalette.getBlack()
     * without going through INSTANCE; White's getter works the same way.
     */
    @get:JvmStatic @get:JvmName("getBlack")
    val Black: Color
    val Tone01: Color
    val Tone02: Color
    val Tone03: Color
    val Tone04: Color
    val Tone05: Color
    val Tone06: Color
    val Tone07: Color
    val Tone08: Color
    val Tone09: Color
    val Tone10: Color
    val Tone11: Color
    val Tone12: Color
    val Tone13: Color
    val Tone14: Color
    val Tone17: Color
    val Tone18: Color
    @get:JvmStatic @get:JvmName("getWhite")
    val White: Color

    init {
        Color(4291869951L)
        Color(4291609308L)
        Tone01 = Color(4293900488L)
        Color(4284895396L)
        Color(4284636017L)
        Tone02 = Color(4286403168L)
        Tone03 = Color(4284900966L)
        Tone04 = Color(4288256409L)
        Tone05 = Color(4292730333L)
        Tone06 = Color(4293848814L)
        Tone07 = Color(4294309365L)
        Tone08 = Color(4294638330L)
        Tone09 = Color(4284476767L)
        Tone10 = Color(4280670594L)
        Tone11 = Color(4294916912L)
        Tone12 = Color(4294937477L)
        Tone13 = Color(4292827983L)
        Tone14 = Color(4294956554L)
        Black = Color(4278190080L)
        White = Color(4294967295L)
        Color(4284476767L)
        Tone17 = Color(4294894848L)
        Color(4280427042L)
        Color(4287356257L)
        Color(4286010879L)
        Tone18 = Color(4290358499L)
    }
}
