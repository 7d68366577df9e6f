/*
 * A no-argument callback that logs a click_btn analytics event tagged
 * inapp_upside=click_noticenter, then navigates to the AlarmListPage route.
 */
package app.home

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the notification-center click and navigates to the alarm list.
 */
internal class LogAndNavigateToAlarmList(
    private val context: Context,
    private val navController: NavController?,
) : () -> Unit {

    override fun invoke() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle().apply {
            putString("inapp_upside", "click_noticenter")
        }
        firebaseAnalytics.logEvent("click_btn", bundle)
        // When the controller is null, the event is still logged but no navigation happens.
        navController?.navigate("AlarmListPage")
    }
}
