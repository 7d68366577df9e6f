/*
 * Shows an info icon in a Box that reacts to clicks with no ripple and calls onTooltipClick. It
 * anchors a bubble popup below the icon. The caller owns the showingTip flag: this composable only
 * reads it to set the popup's visibility and reports every dismissal through onDismiss. Dismissals
 * come from the popup's dismiss request, from bubbleContent, and from lifecycle events on the
 * given lifecycle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.melsanix.voca.R
import app.ads4.AdsUtils
import app.bubble.ArrowShape
import app.bubble.Edge
import app.popup.BubblePopup
import app.reminder.ReminderHelper
import app.rules.ViewTextScanner
import app.theme.ColorPalette

@Composable
fun TooltipIconBox(
    modifier: Modifier = Modifier,
    iconSize: Dp = 16.dp,
    showingTip: Boolean,
    offset: Offset = Offset.Zero,
    onDismiss: () -> Unit = {},
    onTooltipClick: () -> Unit = {},
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    bubbleContent: @Composable (onDismiss: () -> Unit) -> Unit = {},
) {
    val interactionSource = MutableInteractionSource()
    // Keyed on onTooltipClick, so the same click lambda is kept until the caller passes a
    // different callback.
    val onClick = remember(onTooltipClick) { { onTooltipClick() } }
    // Passing indication = null with this interaction source makes the clickable area show no
    // ripple or press effect.
    Box(
        modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        Alignment.TopStart,
        false
    ) {
        Icon(
            painter = painterResource(R.drawable.item_info),
            contentDescription = null,
            modifier =
                Modifier
                    .size(iconSize),
            tint =
                ColorPalette.Tone04
        )
        // The popup's own dismiss request goes to the same onDismiss the caller supplied, so
        // closing from outside and from inside the bubble behaves the same.
        val onDismissRequest = remember(interactionSource, onDismiss) { { onDismiss() } }
        // The popup sits at the bottom centre of the icon box, and its arrow is drawn on the top
        // edge. bubbleContent receives onDismiss, so the content can close the bubble itself.
        BubblePopup(
            modifier = Modifier.align(Alignment.BottomCenter),
            visible = showingTip,
            shape = AdsUtils.bubbleShape(
                ArrowShape(10.dp, 10.dp, Edge.TOP)
            ),
            color = Color.Unspecified,
            offset = offset,
            onDismissRequest = onDismissRequest,
            content = { bubbleContent(onDismiss) }
        )
    }
    // Hides the tooltip when the lifecycle reports a change
    ReminderHelper.observeLifecycle(lifecycle) { _, _ -> onDismiss() }
}
