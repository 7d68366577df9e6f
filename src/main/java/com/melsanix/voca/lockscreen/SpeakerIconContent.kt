/*
 * Draws the speaker icon, tinted with a fixed palette tone while speaking and otherwise with the
 * color held in toggleState.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.melsanix.voca.R

internal class SpeakerIconContent(
    private val toggleState: androidx.compose.runtime.MutableState<Any?>,
    private val speakingState: androidx.compose.runtime.MutableState<Boolean>
) {
    @Composable
    fun Content() {
        // When speakingState is false, toggleState must hold a Color; any other value, including
        // null, makes the cast throw.
        Icon(
            painter = painterResource(R.drawable.item_speaker),
            contentDescription = "speaker",
            modifier = androidx.compose.ui.Modifier.padding(end = 4.dp),
            tint = if (speakingState.value) ColorPalette.Tone09 else toggleState.value as androidx.compose.ui.graphics.Color
        )
    }
}
