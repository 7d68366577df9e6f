/*
 * Acts as a two-mode lambda chosen by variant. Mode 0 renders DrawerHost with the swipe state and
 * NavController held in arg1 and arg2. Any other variant turns a Modifier into one that is
 * clickable with no indication and runs LockscreenClickAction. The types of arg1 and arg2 must
 * match the variant, or the casts throw.
 */
package com.melsanix.voca.lockscreen

import lockscreen.ui.LockscreenClickAction
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.melsanix.voca.lockscreen.drawer.DrawerHost

internal class DrawerContentSlot(
    private val arg1: Any?,
    private val arg2: Any?,
    stateHolder: MutableState<*>,
    private val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kept as State, but variant 0 casts it back to MutableState<Boolean> to read the flag passed
     * to DrawerHost.
     */
    private val stateHolder: State<*> = stateHolder

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        // Content of the custom modal drawer
        0 -> {
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            if ((intValue and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                DrawerHost(
                    arg1 as DrawerSwipeState,
                    arg2 as NavController,
                    (stateHolder as MutableState<Boolean>).value,
                    composer, 64, 0
                )
            }
            Unit
        }
        // Clickable modifier without an indication
        else -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            composer.startReplaceableGroup(273468502)
            // Reuses one MutableInteractionSource across recompositions: the first pass finds
            // Composer.Empty, then creates the source and stores it in the slot.
            var interactionSource = composer.rememberedValue()
            if (interactionSource == Composer.Empty) {
                interactionSource = MutableInteractionSource()
                composer.updateRememberedValue(interactionSource)
            }
            val clickableModifier = modifier.clickable(
                interactionSource = interactionSource as MutableInteractionSource,
                indication = null,
                onClick = LockscreenClickAction(arg1 as LockscreenViewModel, arg2 as Context, stateHolder)
            )
            // Closes the group opened above; the two calls must stay paired around the remembered
            // slot.
            composer.endReplaceableGroup()
            clickableModifier
        }
    }
}
