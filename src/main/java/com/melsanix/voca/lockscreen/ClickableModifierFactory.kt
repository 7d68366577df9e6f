/*
 * Turns a lockscreen item's flags, item count, click callback, and its media, audio, vibrator and
 * boolean states into a clickable Modifier. The click is handled by an AlertFeedbackAction that
 * receives every constructor value in the same order it is declared here.
 */
package com.melsanix.voca.lockscreen

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Vibrator
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ClickableModifierFactory(
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val isLocked: Boolean,
    private val itemCount: Int,
    private val onClick: () -> Unit,
    private val firstState: State<MediaPlayer?>,
    private val secondState: State<AudioManager?>,
    private val thirdState: State<Vibrator?>,
    private val fourthState: State<Boolean?>,
    private val fifthState: State<Boolean?>,
    private val pressedState: MutableState<Boolean>,
    private val hoverState: MutableState<Int>
) {

    /**
     * composed keeps a separate remembered interaction source for each element this modifier is
     * applied to, and that source survives recomposition.
     */
    fun Modifier.clickableModifier(): Modifier = composed {
        val interactionSource = remember { MutableInteractionSource() }
        // With indication set to null, pressing the item draws no ripple or other visual feedback.
        this.clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = AlertFeedbackAction(
                isEnabled, isSelected, isLocked, itemCount, onClick,
                firstState, secondState, thirdState, fourthState, fifthState, pressedState, hoverState
            )
        )
    }
}
