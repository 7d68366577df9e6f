/*
 * Draws the speaker icon, tinted ColorPalette.Tone09 while speakerOn is true and black otherwise.
 * Reading speakerOn.value during composition makes the tint recompose when that state changes. The
 * 4dp end padding separates the icon from whatever comes after it.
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

fun SpeakerIconContent(

    speakerOn: State<Boolean>,

    text: String,

) {


    Icon(

        painter = painterResource(

            id = R.drawable.item_speaker

        ),

        contentDescription = "speaker",

        modifier = Modifier.padding(

            end = 4.dp

        ),

        tint = if (speakerOn.value) ColorPalette.Tone09 else Color.Black

    )

}
