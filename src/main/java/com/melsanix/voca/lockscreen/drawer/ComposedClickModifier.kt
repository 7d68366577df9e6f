/*
 * Turns a drawer menu kind into a clickable modifier with no indication. The kind is clamped
 * first, and clicks go to DrawerClickAction, which logs analytics and calls onSelect.
 */
package com.melsanix.voca.lockscreen.drawer

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class ComposedClickModifier(
    private val kind: Int,
    private val context: Context,
    private val onSelect: (Any) -> Unit
) {
    @Composable
    internal fun createModifier(modifier: Modifier): Modifier {
        // Any kind outside 0..2 becomes 3. For example, 5 or -1 both reach DrawerClickAction's
        // else branch, which selects 1 and logs MyClassMenuClickHandler.
        val safeKind = if (kind in 0..2) kind else 3
        val action = DrawerClickAction(context, onSelect, safeKind)
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = action
        )
    }
}
