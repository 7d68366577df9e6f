/*
 * Adapts an Activity result launcher into an Intent callback, which DateStampAction uses as its
 * share handler.
 */
package app.fortune

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher

internal class LauncherIntentAction(
    private val launcher: ManagedActivityResultLauncher<Intent, *>,
    private val kind: Int,
) : (Intent) -> Unit {
    fun launch(intent: Intent) {
        // Every kind passes the intent unchanged to the same launcher.
        when (kind) {
            0 -> launcher.launch(intent)
            1 -> launcher.launch(intent)
            2 -> launcher.launch(intent)
            else -> launcher.launch(intent)
        }
    }

    override operator fun invoke(intent: Intent) {
        launch(intent)
    }
}
