/*
 * Builds screen-view logging for a pager, picking sign-up or home page names by kind and logging
 * the page that is current when the result runs.
 */
package app.home

import app.ops.TensorUtils.logScreenView
import app.ui.compose.LoadState
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Pages 3 and above log nothing; currentPage is read when the returned lambda runs, not when it is
 * built.
 */
internal fun analyticsSearch(state: LoadState): FirebaseAnalytics.() -> Unit = {
    when (state.currentPage) {
        0 -> logScreenView("sign_up_terms_of_use")
        1 -> logScreenView("sign_up_referral_code")
        2 -> logScreenView("sign_up_phone_verify")
    }
}

/**
 * Only pages 0 and 3 are logged, so pages 1 and 2 stay silent.
 */
internal fun analyticsSettings(state: LoadState): FirebaseAnalytics.() -> Unit = {
    when (state.currentPage) {
        0 -> logScreenView("home_page_main")
        3 -> logScreenView("home_page_setting")
    }
}

/**
 * Screen-view tracker of a pager: kind 1 logs the sign-up pages, any other kind the home pages.
 */
class ScreenTrackingHandler(private val state: LoadState, private val kind: Int) : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) =
        (if (kind == 1) analyticsSearch(state) else analyticsSettings(state))(analytics)
}
