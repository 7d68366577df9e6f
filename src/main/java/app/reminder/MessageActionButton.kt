/*
 * Renders a snackbar message as a clickable, rounded, full-width card that runs action on tap,
 * with the style chosen by label. "toast" gives a black card with text only. "1" and "2" add a
 * check icon, and any other label, including null, draws nothing. Instance wraps invoke in a plain
 * composable lambda so it can be stored and passed as a value.
 */
package app.reminder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

object MessageActionButton {
    @Composable
    operator fun invoke(msg: String, label: String?, action: () -> Unit) {
        // "toast" is the action label DismissSnackbarAction passes to showSnackbar, so its
        // messages take this text-only style.
        if (label == "toast") PaddedBox(
            Modifier.clip(RoundedCornerShape(10.dp)).background(Color.Black).clickable(onClick = action)
        ) {
            CheckItemRow.TextOnlyRow(msg)
        }
        else if (label == "1" || label == "2") PaddedBox(
            Modifier.clip(RoundedCornerShape(10.dp))
                .background(if (label == "1") ColorPalette.Tone09 else Color.Black).clickable(onClick = action)
        ) {
            CheckItemRow.CheckItemSameTint(msg, if (label == "1") Color.Black else Color.White)
        }
    }

    /** The message button as a composable lambda, for [HeaderLambdas.actionButton]. */
    @JvmField
    val Instance: @Composable (String, String?, () -> Unit) -> Unit = { msg, label, action -> invoke(msg, label, action) }

    /** Box filling the width with 20dp padding around [content], centred, then [modifier]. */
    @Composable
    private fun PaddedBox(modifier: Modifier, content: @Composable BoxScope.() -> Unit) =
        Box(Modifier.fillMaxWidth().padding(20.dp).then(modifier), Alignment.Center, content = content)
}
