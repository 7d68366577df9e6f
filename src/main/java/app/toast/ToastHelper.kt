/*
 * Shows short toasts on the main thread and reuses a single toast that every instance shares. The
 * first call creates the toast from the application context. Later calls replace its text and
 * duration and show it again.
 */
package app.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToastHelper {
    private val scope = CoroutineScope(Dispatchers.Main)

    companion object {
        private var currentToast: Toast? = null

        // Exceptions from setText or setDuration are caught and ignored, and the existing toast is
        // shown anyway.
        private fun updateToast(text: CharSequence, duration: Int) = runCatching {
            currentToast!!.setText(text)
            currentToast!!.setDuration(duration)
        }
    }

    fun showToastFromResource(context: Context, @StringRes msgRes: Int) {
        val text: CharSequence = context.getText(msgRes)
        showToast(context, text)
    }

    fun showToast(context: Context, msg: CharSequence) {
        scope.launch {
            val duration = Toast.LENGTH_SHORT
            if (currentToast != null) {
                updateToast(msg, duration)
            } else {
                // Using the application context keeps the shared toast from holding the caller's
                // context.
                currentToast = Toast.makeText(context.applicationContext, msg, duration)
            }
            currentToast?.show()
        }
    }
}
