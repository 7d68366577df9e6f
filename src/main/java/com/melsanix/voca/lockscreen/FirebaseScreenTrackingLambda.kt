/*
 * A stateless singleton function object that logs the lock screen view on the analytics instance
 * it is given.
 */
package com.melsanix.voca.lockscreen

import app.ops.TensorUtils.logScreenView
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseScreenTrackingLambda : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logScreenView("lock_screen_view")
    }
}
