/*
 * Shows the white, rounded dialog that confirms a claimed habit mission and the cash it paid. A
 * back press, a tap outside and the confirm text all end in the caller's handler, so the caller
 * alone decides when it closes.
 */
package app.mission.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.voca.R

/**
 * The mission-complete dialog of a claimed habit mission: the cash [reward] it brought, and a
 * button that closes it through [onNegativeHandler].
 */
@Composable
fun MissionCompleteDialog(request: Int, reward: Int, onNegativeHandler: () -> Unit) {
    // Compose only asks here; the dialog stays shown until the caller stops composing it.
    Dialog(onDismissRequest = onNegativeHandler) {
        Column(
            modifier = Modifier.background(Color.White, RoundedCornerShape(20.dp)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The habit mission's name is put into the success title string.
            Text(stringResource(R.string.mission_complete_dialog_mission_success_tittle_msg, stringResource(R.string.habit_mission)), style = AppFonts.typography.titleBold)
            // A reward of 30 reads "+30 캐시".
            Text("+$reward 캐시", modifier = Modifier.padding(top = 12.dp), style = AppFonts.typography.headlineBold.copy(color = ColorPalette.Tone10))
            // Padding after clickable makes the 12 dp around the text, across the full width, part
            // of the tap target.
            Text(
                "확인",
                modifier = Modifier.padding(top = 20.dp).fillMaxWidth().clickable(onClick = onNegativeHandler).padding(12.dp),
                style = AppFonts.typography.buttonTitleBold
            )
        }
    }
}
