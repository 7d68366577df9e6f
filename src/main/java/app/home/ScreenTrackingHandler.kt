package app.home

import app.ops.TensorUtils
import app.ui.compose.LoadState
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Maps pages 0, 1 and 2 to screen-view names; other pages log nothing.
 */
internal fun analyticsSearch(state: LoadState): FirebaseAnalytics.() -> Unit = {
    when (state.currentPage) {
        0 -> TensorUtils.logScreenView(this, "sign_up_terms_of_use")
        1 -> TensorUtils.logScreenView(this, "sign_up_referral_code")
        2 -> TensorUtils.logScreenView(this, "sign_up_phone_verify")
    }
}

/**
 * Only pages 0 and 3 log a screen view.
 */
internal fun analyticsSettings(state: LoadState): FirebaseAnalytics.() -> Unit = {
    when (state.currentPage) {
        0 -> TensorUtils.logScreenView(this, "home_page_main")
        3 -> TensorUtils.logScreenView(this, "home_page_setting")
    }
}
