/*
 * Builds a clickable modifier whose click action depends on mode: 0, 1 and every other value each
 * wrap onClickAction in a MenuActionLambda with a different first argument. All three branches
 * show no ripple and set no role.
 */
package app.adbanner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.home.MenuActionLambda

class ClickableModifierFactory(private val mode: Int, private val onClickAction: (Any) -> Unit) {
    @Composable
    fun clickableModifier(modifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recomposition; this means the method
        // can only be called from a composition.
        val interactionSource = remember { MutableInteractionSource() }
        // For example, mode 5 takes the else branch, as does any value other than 0 or 1.
        return when (mode) {
            0 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                role = null,
                onClick = MenuActionLambda(19, onClickAction)
            )
            1 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                role = null,
                onClick = MenuActionLambda(20, onClickAction)
            )
            else -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                role = null,
                onClick = MenuActionLambda(23, onClickAction)
            )
        }
    }
}
