package com.melsanix.voca.lockscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Holds the click state so that each modifier builds one AlertFeedbackAction from the same
 * captured values.
 */
class ClickableModifierFactory(
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val isLocked: Boolean,
    private val itemCount: Int,
    private val onClick: () -> Unit,
    private val firstState: State<*>,
    private val secondState: State<*>,
    private val thirdState: State<*>,
    private val fourthState: State<*>,
    private val fifthState: State<*>,
    private val pressedState: MutableState<*>,
    private val hoverState: MutableState<*>
) {

    /**
     * composed lets remember keep one interaction source per call site across recompositions.
     */
    fun Modifier.clickableModifier(): Modifier = composed {
        val interactionSource = remember { MutableInteractionSource() }
        // A null indication means no ripple or highlight is drawn on press.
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
