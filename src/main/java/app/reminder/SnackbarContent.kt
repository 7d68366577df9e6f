/*
 * Provides the composable a snackbar host uses to draw each snackbar as a full-width rounded card
 * holding the message and a check icon. Tapping anywhere on the card passes the data to
 * SnackbarDismissLambda. A centered Box wraps one fixed-height Row in which the text takes the
 * leftover width, so the icon always stays at the end.
 */
package app.reminder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melsanix.voca.R

import app.compose.SnackbarDismissLambda
import app.theme.AppFonts
import app.theme.ColorPalette

internal object SnackbarContent {
    /**
     * Modifier order matters: padding comes before clip and background, so the 20dp margin stays
     * transparent while the rounded fill and the click area sit inside it.
     */
    @JvmField
    val Instance: @Composable (SnackbarData) -> Unit = { data ->
        val companion = Modifier.Companion
        val spacing = 20f
        val shape = RoundedCornerShape(10.dp)
        val placedModifier = companion.fillMaxWidth().padding(spacing.dp).clip(shape)
            .background(ColorPalette.Tone09).clickable(onClick = SnackbarDismissLambda(data, 1))
        val alignment: Alignment = Alignment.Companion.Center
        Box(placedModifier, alignment) {
            val alignment2 = Alignment.Companion.CenterVertically
            val arrangement = Arrangement.Start
            // The row has a fixed 60dp height and centers its children vertically, so a message
            // that wraps past that height is not given more room.
            Row(companion.fillMaxWidth().height(60.dp), arrangement, alignment2) {
                // weight(1f, true) lets the text fill whatever width the icon leaves, so a long
                // message wraps instead of pushing the icon off the row.
                Text(
                    data.message,
                    companion.padding(start = spacing.dp).weight(1.0f, true),
                    Color.Black,
                    style = AppFonts.typography.subtitle1Bold
                )

                // A null content description means accessibility services skip the icon.
                Icon(
                    painterResource(R.drawable.item_check_on),
                    null,
                    companion.padding(end = 18.dp)
                )
            }
        }
    }
}
