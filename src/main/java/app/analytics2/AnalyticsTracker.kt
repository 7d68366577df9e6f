/*
 * Reports login type, user id, ad tier and ad threshold level for the AdListener interface. Values
 * go to Firebase Analytics as user properties and to Crashlytics as the user id or custom keys.
 * Both SDK instances are fetched on first use and kept in AnalyticsCache for later calls. Every
 * method wraps its work in runCatching, so a failing SDK call ends that method quietly without
 * reaching the caller.
 */
package app.analytics2

import app.analytics.AdListener
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

object AnalyticsTracker: AdListener {

    /**
     * The also block binds to the right side of ?:, so it stores an instance only when the cache
     * is empty; after that the cached instance is returned as is.
     */
    private fun getFirebaseAnalytics(): FirebaseAnalytics = AnalyticsCache.firebaseAnalytics ?: Firebase.analytics
        .also { firebaseAnalytics ->
            AnalyticsCache.firebaseAnalytics = firebaseAnalytics
        }

    private fun getCrashlytics(): FirebaseCrashlytics = AnalyticsCache.crashlytics ?: FirebaseCrashlytics.getInstance()
        .also { crashlytics ->
            AnalyticsCache.crashlytics = crashlytics
        }

    // An empty SNS type is reported as "anonymous"
    override fun setLoginSnsType(snsType: String) {
        runCatching {
            val value = snsType.ifEmpty { "anonymous" }

            getFirebaseAnalytics().setUserProperty("loginSnsType", value)
            getCrashlytics().setCustomKey("loginSnsType", value)
        }
    }

    // Clears the user id and user properties, then restores the default threshold level
    override fun reset() {
        runCatching {
            getFirebaseAnalytics().apply {
                // Inside apply this resolves to FirebaseAnalytics.setUserId, which accepts null,
                // so only the Analytics id is cleared and the Crashlytics id stays.
                setUserId(null)
                setUserProperty("loginSnsType", null)
                setUserProperty("adTier", null)
                // No FirebaseAnalytics method has this name, so it calls this object's override,
                // which writes "15" to both Analytics and Crashlytics.
                setAdThresholdLevel(15)
            }
        }
    }

    override fun setUserId(userIdx: String) {
        runCatching {
            getFirebaseAnalytics().setUserId(userIdx)
            getCrashlytics().setUserId(userIdx)
        }
    }

    override fun setAdThresholdLevel(level: Int) {
        runCatching {
            // The level is sent as its decimal string, e.g. 15 becomes "15".
            getFirebaseAnalytics().setUserProperty("adThresholdLevel", level.toString())
            getCrashlytics().setCustomKey("adThresholdLevel", level.toString())
        }
    }

    override fun setAdTier(adTier: String) {
        runCatching {
            getFirebaseAnalytics().setUserProperty("adTier", adTier)
            getCrashlytics().setCustomKey("adTier", adTier)
        }
    }
}
