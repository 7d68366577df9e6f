/*
 * A private composable that forwards every parameter unchanged to OriButtonPlain, giving login
 * screens a button with modifier, enabled state, colors, alpha, text, style and click handler.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
private fun LoginTextComposable(
    modifier: Modifier,
    enabled: Boolean,
    color: Color,
    alpha: Float,
    text: String,
    backgroundColor: Color,
    textStyle: TextStyle,
    onClick: () -> Unit,
) {
    OriButtonPlain(
        modifier = modifier,
        enabled = enabled,
        color = color,
        alpha = alpha,
        text = text,
        backgroundColor = backgroundColor,
        textStyle = textStyle,
        onClick = onClick,
    )
}
