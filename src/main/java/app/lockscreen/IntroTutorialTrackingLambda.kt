/*
 * Stateless function object that logs a screen view named intro_tutorial_5 to the given
 * FirebaseAnalytics instance.
 */
package app.lockscreen

import com.google.firebase.analytics.FirebaseAnalytics

import app.ops.TensorUtils.logScreenView

internal object IntroTutorialTrackingLambda : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logScreenView("intro_tutorial_5")
    }
}
