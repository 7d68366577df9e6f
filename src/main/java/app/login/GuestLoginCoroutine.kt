/*
 * Refreshes local user info; if that throws or yields null it stops silently, otherwise it passes
 * the response data to callback and logs a guest sign_up event.
 */
package app.login

import android.os.Bundle
import app.analytics.AnalyticsProvider
import app.auth.SignNonMember
import com.melsanix.voca.inapp.login.LoginViewModel

suspend fun GuestLoginCoroutine(
    viewModel: LoginViewModel,
    callback: (SignNonMember?) -> Unit
) {
    val response = runCatching {
        viewModel.loginRepository.refreshLocalUserInfo()
    }.getOrNull() ?: return

    callback(response.data)
    val bundle = Bundle().apply {
        putString("sns_type", "guest")
    }
    AnalyticsProvider.firebaseAnalytics.logEvent("sign_up", bundle)
}
