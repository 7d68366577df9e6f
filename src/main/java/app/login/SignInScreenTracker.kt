/*
 * Logs a screen-view event named sign_in to the given FirebaseAnalytics instance through the
 * logScreenView extension.
 */
package app.login

import app.ops.TensorUtils.logScreenView
import com.google.firebase.analytics.FirebaseAnalytics

object SignInScreenTracker : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logScreenView("sign_in")
    }
}
