package app.nav

import app.ops.TensorUtils
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the "intro_splash" screen view; it holds no state, so one shared instance serves every
 * caller.
 */
internal class IntroSplashTracker : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        TensorUtils.logScreenView(firebaseAnalytics, "intro_splash")
    }

    companion object {
        @JvmField
        val instance = IntroSplashTracker()
    }
}
