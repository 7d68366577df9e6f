/*
 * Adds a click handler with no ripple or other indication, and picks the handler by stateIndex,
 * casting target to the type that state expects.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Click without indication; target is a SettingViewModel for state 0, otherwise the click callback.
@Suppress("UNCHECKED_CAST")
fun Modifier.clickableModifier(
    target: Any,
    stateIndex: Int
): Modifier = composed {
    // A target of the wrong type for its state throws ClassCastException when the cast runs, not
    // at compile time.
    when (stateIndex) {
        0 -> {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = SettingClickAction(target as SettingViewModel, 2)
            )
        }

        else -> {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = ClickAction(
                    2,
                    target as () -> Unit
                )
            )
        }
    }
}
