/*
 * Builds a clickable modifier with no ripple or press indication. Its click goes through
 * ConditionalInvoker together with the enabled flag and the callback.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lockscreen.ConditionalInvoker

private class ClickableModifier(private val enabled: Boolean, private val onClick: () -> Unit) {
    /**
     * Must run in composition, because remember keeps one MutableInteractionSource for this call
     * site across recompositions.
     */
    @Composable
    internal fun Modifier.applyClickable(): Modifier = clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = ConditionalInvoker(
            enabled,
            onClick,
            1
        )
    )
}
