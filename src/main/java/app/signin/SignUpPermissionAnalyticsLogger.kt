/*
 * Each call logs a screen view named "sign_up_permission" through the logScreenView extension on
 * FirebaseAnalytics.
 */
package app.signin

import app.ops.TensorUtils.logScreenView
import com.google.firebase.analytics.FirebaseAnalytics

internal object SignUpPermissionAnalyticsLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logScreenView("sign_up_permission")
    }
}
