/*
 * Serves as an error callback that ignores the Throwable and launches one navigation coroutine in
 * the captured scope, chosen by kind, then returns without waiting for it.
 */
package app.signin

import androidx.navigation.NavController
import app.prefs.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ErrorNavigationLambda(
    private val scope: CoroutineScope,
    private val userInfo: UserRepository,
    private val navController: NavController,
    private val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // Kinds 0 to 2 each have their own routine; any other value, negative included, runs
        // resetCoroutine.
        when (kind) {
            0 -> scope.launch { loginNavigationCoroutine(userInfo, navController) }
            1 -> scope.launch { NavigateToLoginEffect(userInfo, navController) }
            2 -> scope.launch { NavigateBackEffect(userInfo, navController) }
            else -> scope.launch { resetCoroutine(userInfo, navController) }
        }
    }
}
