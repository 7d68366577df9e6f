/*
 * Turns a click callback into a Compose clickable modifier that shows no visual feedback, passing
 * ButtonClickOkA a code derived from clickType together with the context and callback.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableModifierLambda(
    private val clickType: Int,
    private val context: Context,
    private val onClick: () -> Unit
) {
    @Composable
    fun composedClickable(modifier: Modifier): Modifier {
        // Remembered so that the same interaction source is kept across recompositions of the
        // calling composable.
        val remembered = remember {
            MutableInteractionSource()
        }

        // clickType 0 maps to code 1 and 1 maps to code 2; every other value, including negatives,
        // maps to code 3.
        return when (clickType) {
            0 -> modifier.clickable(
                interactionSource = remembered, indication = null,
                onClick = ButtonClickOkA(1, context, onClick)
            )

            1 -> modifier.clickable(
                interactionSource = remembered, indication = null,
                onClick = ButtonClickOkA(2, context, onClick)
            )

            else -> modifier.clickable(
                interactionSource = remembered, indication = null,
                onClick = ButtonClickOkA(3, context, onClick)
            )
        }
    }
}
