/*
 * Composable that draws a 40dp circular button with a centered expand-more icon; each tap flips
 * the shared boolean state between true and false. Because it is an extension on
 * AnimatedVisibilityScope, it can only be called inside an animated-visibility content block.
 */
package app.lockscreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.theme.ColorPalette

import com.melsanix.voca.R

@Composable
internal fun AnimatedVisibilityScope.ExpandMoreButtonContent(
    state: MutableState<Boolean>,
) {
    // Keyed on state, so the same click lambda is reused across recompositions and rebuilt only
    // when a different state object is passed in.
    val onClick = remember(state) { { state.value = !state.value } }
    // Padding comes first so it stays outside the circle, and clip precedes background so the fill
    // is drawn as a circle rather than a square.
    Box(
        modifier =
            Modifier
                .padding(top = 16.dp, bottom = 20.dp)
                .size(40.dp)
                .clip(CircleShape)
                .background(ColorPalette.Tone07)
                .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription gives the icon no accessibility label.
        Icon(
            painter = painterResource(R.drawable.item_expand_more),
            contentDescription = null,
            tint = ColorPalette.Tone04,
        )
    }
}
