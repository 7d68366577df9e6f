/*
 * Holds an activity and a deep-link URI so that a coroutine can pass both to MainActivity's
 * companion handleDeepLink.
 */
package app.di

import android.net.Uri
import com.melsanix.voca.inapp.MainActivity

class DeepLinkHandlingJob(
    val activity: MainActivity,
    val uri: Uri,
) {
    suspend fun run() {
        MainActivity.Companion.handleDeepLink(activity, uri)
    }
}
