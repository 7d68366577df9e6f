package app.analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Keeps the Firebase Analytics and Crashlytics instances once the tracker has fetched them.
 */
internal object AnalyticsCache {
    var firebaseAnalytics: FirebaseAnalytics? = null

    var crashlytics: FirebaseCrashlytics? = null
}
