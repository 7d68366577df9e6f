/*
 * Shows a non-null loading message as a short toast, then dismisses it through the activity's
 * loading helper.
 */
package app.di

import android.widget.Toast
import androidx.compose.runtime.State
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.launch

class ErrorToastEffect(
    val message: State<String?>,
    val activity: MainActivity
) {
    suspend fun run() {
        message.value?.let { msg ->
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            val helper = activity.loadingHelper
            // Runs on the helper's scope, so run() returns without waiting for the dismissal.
            helper.scope.launch { helper.dismissError() }
        }
    }
}
