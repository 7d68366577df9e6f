/*
 * Logs an "intro_splash" screen view; the shared instance serves wherever a (FirebaseAnalytics) ->
 * Unit is expected.
 */
package app.nav

import app.ops.TensorUtils.logScreenView
import com.google.firebase.analytics.FirebaseAnalytics

internal class IntroSplashTracker : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logScreenView("intro_splash")
    }

    companion object {
        @JvmField
        val instance = IntroSplashTracker()
    }
}
