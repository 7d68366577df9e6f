package app.lockscreen

import com.google.firebase.analytics.FirebaseAnalytics
import app.ops.TensorUtils.logScreenView

/** Logs the first tutorial screen's view event. */
object TutorialOneAnalytics : (FirebaseAnalytics) -> Unit {
    /**
     * As a function object, this can be passed wherever a (FirebaseAnalytics) -> Unit is expected.
     */
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logScreenView("intro_tutorial_1")
    }
}
