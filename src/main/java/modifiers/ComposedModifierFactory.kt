package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The `composed` factory of an R8-merged modifier lambda; its one caller (kind 8, the cheer-quote
 * dialog's button row, drawn over the scrolling quote) takes taps without a ripple, so a tap
 * between the buttons does not reach the quote under the row.
 */
@Suppress("UNUSED_PARAMETER")
fun ComposedModifierFactory(kind: Int): @Composable Modifier.() -> Modifier = {
    clickable(remember { MutableInteractionSource() }, null) {}
}
