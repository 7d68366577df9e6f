/*
 * Turns a non-member sign-in result into a login step. When the result and its access token are
 * both present, it launches the phone login coroutine in the given scope with the repository,
 * forward flag and NavController; otherwise it does nothing.
 */
package app.ui.actions

import androidx.navigation.NavController
import app.auth.SignNonMember
import app.login.PhoneLoginCoroutine
import app.prefs.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigateOnStateLambda(
    private val scope: CoroutineScope,
    private val userRepository: UserRepository,
    private val forward: Boolean,
    private val navController: NavController
) : Function1<SignNonMember?, Unit> {

    override fun invoke(nonMember: SignNonMember?) {
        if (nonMember != null && nonMember.accessToken != null) {
            scope.launch {
                PhoneLoginCoroutine(userRepository, nonMember, forward, navController)
            }
        }
    }
}
