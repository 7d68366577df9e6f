package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.login.ui.ActionButton
import app.theme.ColorPalette

/**
 * The onboarding dialog's full-width start button: an [ActionButton] in the app green.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit
) {
    ActionButton(
        modifier = Modifier,
        backgroundColor = ColorPalette.Tone09,
        title = text,
        textColor = Color.White,
        onClick = onClick
    )
}
