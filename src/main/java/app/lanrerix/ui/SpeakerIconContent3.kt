/*
 * Draws the speaker icon with 4 dp end padding and a tint that follows speakerState.
 */
package app.lanrerix.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.melsanix.voca.R

@Composable
fun SpeakerIconContent3(
    it: String,
    speakerState: State<Boolean>,
) {
    // Reading speakerState.value here makes the icon recompose whenever the state flips: true
    // tints it Tone09, false tints it black.
    Icon(
        painter = painterResource(id = R.drawable.item_speaker),
        contentDescription = "speaker",
        modifier = Modifier
            .padding(end = 4.dp),
        tint = if (speakerState.value) ColorPalette.Tone09 else Color.Black
    )
}
