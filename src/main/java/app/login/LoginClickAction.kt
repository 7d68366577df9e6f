/*
 * Acts as a no-argument click handler that launches guest login in the view model's scope, with a
 * NavigateOnStateLambda as the result callback.
 */
package app.login

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.prefs.UserRepository
import app.ui.actions.NavigateOnStateLambda
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginClickAction(private val viewModel: LoginViewModel, private val scope: CoroutineScope, private val authRepository: UserRepository, private val openHome: Boolean, private val navController: NavController?) : Function0<Unit> {
    override operator fun invoke() {
        // The navController must be non-null when clicked; otherwise !! throws before any login
        // starts.
        val callback = NavigateOnStateLambda(scope, authRepository, openHome, navController!!)
        viewModel.viewModelScope.launch {
            GuestLoginCoroutine(viewModel, callback)
        }
    }
}
