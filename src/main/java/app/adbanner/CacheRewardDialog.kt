/*
 * Shows a Compose dialog holding a transparent SurfaceContent with the given modifier; dismissible
 * goes to DialogProperties as its first, back-press setting.
 */
package app.adbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun showRewardDialog(
    modifier: Modifier = Modifier,
    dismissible: Boolean = true,
) {
    Dialog(
        properties = DialogProperties(dismissible),
        onDismissRequest = NoOpAction
    ) {
        SurfaceContent(
            modifier = modifier
        ) {
        }
    }
}
