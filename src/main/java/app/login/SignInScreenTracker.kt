package app.login

import app.analytics.AnalyticsEvents
import com.google.firebase.analytics.FirebaseAnalytics

object SignInScreenTracker : (FirebaseAnalytics) -> Unit {
    /**
     * Logs the screen view as "sign_in" on every call.
     */
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        AnalyticsEvents.logScreenView(
            firebaseAnalytics = firebaseAnalytics,
            screenName = "sign_in"
        )
    }
}
