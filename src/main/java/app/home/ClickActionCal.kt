package app.home

import android.app.Activity
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.theme.AppFonts

/**
 * The home page's exit dialog (raised by the back key): "취소" calls [onDismiss], "앱 종료하기"
 * finishes the activity.
 */
@Composable
fun ClickActionCal(onDismiss: () -> Unit) {
    val activity = LocalContext.current as? Activity
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text = "앱을 종료할까요?", color = Color.Black, style = AppFonts.typography.body1Regular) },
        confirmButton = { TextButton(onClick = { activity?.finish() }) { Text(text = "앱 종료하기", color = Color.Black) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = "취소", color = Color.Black) } }
    )
}
