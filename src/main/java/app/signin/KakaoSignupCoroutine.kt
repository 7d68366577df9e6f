/*
 * Picks the next sign-up step from the chosen sign-in type. It first waits for the stored unique
 * id. When the type is "kakao", it asks the Kakao SDK for the current user and hands the answer to
 * a SettingSheetContent's handleLoginResult. Any other non-null type scrolls the pager to page 2,
 * and a null type does nothing.
 */
package app.signin

import androidx.compose.runtime.State
import com.kakao.sdk.user.UserApiClient
import app.prefs.UserRepository
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.home.setting.SettingSheetContent
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class KakaoSignupCoroutine(
    private val accountPrefs: UserRepository,
    private val snsTypeState: State<*>,
    private val autoExecutor: LoadState,
    private val viewModelScope: CoroutineScope,
    private val sheetState: String?,
    private val inputHandler: SignupViewModel,
    private val nextPageNavigation: String?,
    private val keyboardController: State<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // first() suspends until the flow emits once, then stops collecting.
    val email = accountPrefs.uniqueIdFlow.first()
    // A value that is neither null nor a String makes this cast throw.
    val type = snsTypeState.value as String?
    if (type != null) {
        if (type == "kakao") {
            // me() reports through the callback, so invoke returns before the login result is
            // handled.
            UserApiClient.instance.me(
                SettingSheetContent(viewModelScope, sheetState, autoExecutor, email, inputHandler, type, nextPageNavigation, keyboardController, 2)::handleLoginResult
            )
        } else {
            // Other sign-up types continue on the next page.
            autoExecutor.animateScrollToPage(2, 0.0f)
        }
    }
}
}
