/*
 * Draws a fixed speaker icon as a composable that takes a string argument, with 4 dp of padding at
 * its end. The tint comes from the highlighted flag captured at construction, so changing it needs
 * a new instance.
 */
package lockscreen.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import com.melsanix.voca.R
import app.theme.ColorPalette

class SpeakerIconContent(
    private val highlighted: Boolean,
    private val style: SpanStyle,
) {
    @Composable
    operator fun invoke(it: String) {
        Icon(
            painter = painterResource(R.drawable.item_speaker),
            contentDescription = "speaker",
            modifier = Modifier.padding(end = 4.dp),
            tint = if (highlighted) ColorPalette.Tone09 else style.color,
        )
    }
}
