/*
 * Draws a round 40dp tap target tinted from ColorPalette, with the expand-more icon centred on it,
 * and runs onClick when it is tapped. It is declared on AnimatedVisibilityScope, so it can only be
 * called inside an AnimatedVisibility content block.
 */
package jalbeno

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melsanix.voca.R
import app.theme.ColorPalette

@Composable
private fun AnimatedVisibilityScope.ExpandMoreButton(onClick: () -> Unit) {
    // Modifier order matters here: padding comes first, so that margin lies outside the circle,
    // and clip comes before background and clickable, so both the fill and the touch ripple are
    // cut to the circle.
    Box(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 20.dp)
            .size(40.dp)
            .clip(CircleShape)
            .background(ColorPalette.Tone07)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // With contentDescription null, accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(R.drawable.item_expand_more),
            contentDescription = null,
            tint = ColorPalette.Tone04,
        )
    }
}
