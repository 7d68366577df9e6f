package app.tutorial

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.mission.PulsingBox

/** The tutorials' pulsing ring of [size] dp that points at what to tap. */
@Composable
fun PulsingCircle(modifier: Modifier = Modifier, size: Int = 60) {
    PulsingBox(modifier) {
        Box(Modifier.size(size.dp).border(3.dp, Color.White, CircleShape))
    }
}
