package app.lockscreen

import com.google.firebase.analytics.FirebaseAnalytics
import app.ops.TensorUtils.logScreenView

/** Logs the second tutorial screen's view event. */
object TutorialTwoAnalytics : (FirebaseAnalytics) -> Unit {
    /**
     * The name intro_tutorial_2 keeps this screen's event separate from intro_tutorial_1.
     */
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logScreenView("intro_tutorial_2")
    }
}
