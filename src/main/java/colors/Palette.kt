package colors

import androidx.compose.ui.graphics.Color

/**
 * Colours the system-bar helpers lay over a bar colour: [overlay] is the 30 % black scrim that
 * keeps light icons readable on a light bar.
 */
object Palette {
    val overlay: Color = Color(0f, 0f, 0f, 0.3f)
}
