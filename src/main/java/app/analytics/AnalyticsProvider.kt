/*
 * Lazily builds a single FirebaseAnalytics from the default FirebaseApp's application context and
 * returns it on every read of firebaseAnalytics.
 */
package app.analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsProvider {

    private val lock = Any()

    @Volatile
    private var analytics: FirebaseAnalytics? = null

    val firebaseAnalytics: FirebaseAnalytics
        get() {
            // 이중 체크 락킹
            if (analytics == null) {
                synchronized(lock) {
                    // The second check inside the lock stops a thread that waited on it from
                    // building another instance.
                    if (analytics == null) {
                        val instance = FirebaseApp.getInstance()
                        analytics = FirebaseAnalytics.getInstance(instance.applicationContext)
                    }
                }
            }
            return analytics!!
        }
}
