/*
 * Draws a blocking progress card in the app's theme colours and type styles: a white rounded box
 * that stacks a spinner, a bold title and a lighter message, all centred.
 */
package app.adbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * Waiting dialog: a spinner over [title] and [message]; it can't be dismissed, its caller removes
 * it when the work ends.
 */
@Composable
fun LoadingDialog(title: String, message: String) {
    // The empty onDismissRequest and both dismiss properties set to false mean neither a back
    // press nor an outside tap closes it; it goes away only when the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The background comes before the padding, so the white rounded fill covers the 24 dp
        // padding as well; the three children are spaced 12 dp apart.
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(20.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = ColorPalette.Tone09)
            // The title uses the bold title style in black, while the message below uses the
            // smaller body style in Tone03, so the title reads first.
            Text(text = title, color = Color.Black, style = AppFonts.typography.titleBold, textAlign = TextAlign.Center)
            Text(text = message, color = ColorPalette.Tone03, style = AppFonts.typography.body2Regular, textAlign = TextAlign.Center)
        }
    }
}
