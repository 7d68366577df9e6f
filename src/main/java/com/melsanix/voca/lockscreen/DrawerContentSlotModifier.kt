package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import lockscreen.ui.LockscreenClickAction

/**
 * The clickable branch of [DrawerContentSlot] as a plain composable: a tap with no indication that
 * shows the ad while [isExpanded] is false and logs the review icon's click.
 */
@Composable
fun Modifier.drawerContentSlot(viewModel: LockscreenViewModel, context: Context, isExpanded: Boolean): Modifier {
    val interactionSource = remember { MutableInteractionSource() }
    val expanded = rememberUpdatedState(isExpanded)
    return clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = LockscreenClickAction(viewModel, context, expanded),
    )
}
