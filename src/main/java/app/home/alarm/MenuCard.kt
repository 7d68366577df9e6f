/*
 * Draws one tile of the home menu grid: a rounded, tinted card whose whole area runs onClick,
 * holding the title, a grey description and an icon at the end; the tile builders pass a weight so
 * that two tiles share a row.
 */
package app.home.alarm

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import app.theme.ColorPalette

/** A home menu card: title, a short description and an icon, clickable as a whole. */
@Composable
fun MenuCard(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    title: String,
    content: String,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable, so the tint and the ripple stay inside the
    // rounded corners; padding comes last, so it is clickable too.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(ColorPalette.Tone07)
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Text(title, style = AppFonts.typography.subtitle1Bold)
        Spacer(Modifier.height(4.dp))
        // Descriptions may hold line breaks, as the grid's tile texts do.
        Text(content, style = AppFonts.typography.caption1Regular.copy(color = ColorPalette.Tone03))
        Spacer(Modifier.height(12.dp))
        // The title beside the icon names the tile, so the icon has no content description.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.End).size(40.dp),
        )
    }
}
