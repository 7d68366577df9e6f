package app.analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import h3.AnalyticsCache
import h9.AdListener
import i4.AppScope
import kotlin.jvm.internal.q_2
import p4.ErrorReporter

object AnalyticsTracker: AdListener {

    /**
     * The first call fetches the instance and stores it in AnalyticsCache, and later calls reuse
     * that cached instance.
     */
    private fun getFirebaseAnalytics(): FirebaseAnalytics = AnalyticsCache.firebaseAnalytics ?: AppScope.a()
        .also { firebaseAnalytics ->
            AnalyticsCache.firebaseAnalytics = firebaseAnalytics
        }

    private fun getCrashlytics(): ErrorReporter = AnalyticsCache.crashlytics ?: q_2.Y()
        .also { crashlytics ->
            AnalyticsCache.crashlytics = crashlytics
        }

    // An empty SNS type is reported as "anonymous"
    override fun setLoginSnsType(snsType: String) {
        // Any exception is swallowed, so tracking failures never reach the caller.
        runCatching {
            val value = snsType.ifEmpty { "anonymous" }

            getFirebaseAnalytics().a.zzb("loginSnsType", value)
            getCrashlytics().core.setCustomKey("loginSnsType", value)
        }
    }

    // Clears the user id and user properties, then restores the default threshold level
    override fun reset() {
        runCatching {
            getFirebaseAnalytics() .a.apply {
                zzd(null)
                zzb("loginSnsType", null)
                zzb("adTier", null)
                // This goes through setAdThresholdLevel, so 15 reaches both Firebase and
                // Crashlytics, while the cleared properties above are Firebase-only.
                setAdThresholdLevel(15)
            }
        }
    }

    override fun setUserId(userIdx: String) {
        runCatching {
            getFirebaseAnalytics().a.zzd(userIdx)
            getCrashlytics().setUserId(userIdx)
        }
    }

    override fun setAdThresholdLevel(level: Int) {
        runCatching {
            // The level is sent as text, so 15 becomes "15".
            getFirebaseAnalytics().a.zzb("adThresholdLevel", level.toString())
            getCrashlytics().core.setCustomKey("adThresholdLevel", level.toString())
        }
    }

    override fun setAdTier(adTier: String) {
        runCatching {
            getFirebaseAnalytics().a.zzb("adTier", adTier)
            getCrashlytics().core.setCustomKey("adTier", adTier)
        }
    }
}
