package app.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Plain text button: an [ActionButton] in the given colours, drawn at [alpha] as a whole.
 */
@Composable
fun OriButtonPlain(
    modifier: Modifier,
    enabled: Boolean,
    color: Color,
    alpha: Float,
    text: String,
    backgroundColor: Color,
    textStyle: TextStyle,
    onClick: () -> Unit,
) {
    ActionButton(
        modifier = modifier.alpha(alpha),
        enabled = enabled,
        backgroundColor = backgroundColor,
        title = text,
        textColor = color,
        textStyle = textStyle,
        onClick = onClick,
    )
}
