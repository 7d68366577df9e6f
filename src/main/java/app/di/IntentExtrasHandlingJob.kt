/*
 * Turns an intent's extras into a saved route. An "action" extra wins over a "url" extra. The
 * chosen key, its string value and any click_item_id are passed to MainActivity.saveRoute.
 */
package app.di

import android.content.Intent
import com.melsanix.voca.inapp.MainActivity

class IntentExtrasHandlingJob(
    val activity: MainActivity,
    val intent: Intent?,
) {
    suspend fun run() {
        val extras = intent?.extras

        // Example: extras holding both action and url give ("action", its value); a null intent,
        // or extras with neither key, give null and nothing is saved.
        val pair = when {
            // check "action"
            extras != null && extras.containsKey("action") ->
                "action" to extras.getString("action")
            // check "url"
            extras != null && extras.containsKey("url") ->
                "url" to extras.getString("url")
            else -> null
        }

        if (pair != null) {
            // click_item_id is optional and arrives as null when the extra is missing.
            val clickItemId = extras?.getString("click_item_id")
            activity.saveRoute(pair.first, pair.second, clickItemId)
        }
    }
}
