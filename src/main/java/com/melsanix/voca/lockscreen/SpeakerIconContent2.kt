/*
 * A composable speaker icon with end padding, whose tint follows the muted flag and the optional
 * shared text style.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.melsanix.voca.R

@Composable
fun SpeakerIconContent2(
    mutedState: State<Boolean>, textStyleState: MutableState<TextStyle>?, text: String
) {
    Icon(
        painter = painterResource(id = R.drawable.item_speaker),
        contentDescription = "speaker",
        modifier = Modifier.padding(end = 4.dp),
        tint = if (mutedState.value) ColorPalette.Tone09 else textStyleState?.value?.color ?: Color.Unspecified,
    )
}
