package com.melsanix.voca.lockscreen

import app.share.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds no state, so one shared instance serves every call.
 */
object FirebaseScreenTrackingLambda : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        AnalyticsLogger.logScreenView(analytics, "lock_screen_view")
    }
}
