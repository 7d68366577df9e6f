package app.home

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import com.melsanix.voca.lockscreen.DateHeaderComposable
import seltalor.Quotes
import java.util.Random

/**
 * The home page's exit dialog (raised by the back key): the cheer-quote card of
 * [DateHeaderComposable] with one quote picked per dialog; "취소" (false) calls [onDismiss],
 * "앱 종료하기" (true) finishes the activity.
 */
@Composable
fun ClickActionCal(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val quote = remember { mutableStateOf(Quotes.list[Random().nextInt(Quotes.list.size)]) }
    Dialog(onDismissRequest = onDismiss) {
        DateHeaderComposable(context, quote, { if (it == true) (context as? Activity)?.finish() else onDismiss() }, 0)
    }
}
