/*
 * Wraps a speaker icon in a callable object whose tint is fixed at construction: touched true
 * gives ColorPalette.Tone09, false gives black.
 */
package app.lanrerix.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.melsanix.voca.R

@Suppress("FunctionName")
internal class SpeakerIcon(
    val touched: Boolean
) {
    @Composable
    operator fun invoke(it: String) {
        Icon(
            painter = painterResource(id = R.drawable.item_speaker),
            contentDescription = "speaker",
            modifier = Modifier.padding(end = 4.dp),
            tint = if (touched) ColorPalette.Tone09 else Color.Black
        )
    }
}
