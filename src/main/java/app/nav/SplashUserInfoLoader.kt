/*
 * Loads the user's info through the splash view model's repository and reports the outcome through
 * the view model's flows. A success emits the info to navigationTarget, and a failure records a
 * Crashlytics exception and emits true to isLoading.
 */
package app.nav

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.melsanix.data.response.UserInfoFailException
import com.melsanix.voca.inapp.splash.SplashViewModel

class SplashUserInfoLoader(
    private val viewModel: SplashViewModel,
    private val onError: (String?) -> Unit,
    private val detail: String
) {
    suspend fun invoke() {
        try {
            // A failure is returned as a Result failure, not thrown; detail is appended after " ::
            // " so the recorded exception carries the caller's context.
            viewModel.repository.loadUserInfo()
                .onSuccess { userInfo -> viewModel.navigationTarget.emit(userInfo) }
                .onFailure { exception ->
                    Firebase.crashlytics.recordException(
                        Throwable(
                            UserInfoFailException(exception.localizedMessage + " :: " + detail).initCause(exception)
                        )
                    )
                    viewModel.isLoading.emit(true)
                }
        } catch (e: Exception) {
            // Anything thrown rather than returned as a failure goes to onError, and its message
            // may be null.
            onError(e.localizedMessage)
        }
    }
}
