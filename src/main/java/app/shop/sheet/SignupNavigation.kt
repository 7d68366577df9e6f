/*
 * When the logged-in state reads true, navigates to "Signup/" followed by the stored email, then
 * sets the login view model's isLoggedIn back to false. A null controller skips navigation but
 * still resets the flag, and a false state does nothing.
 */
package app.shop.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

class SignupNavigation(
    private val navController: NavController?,
    private val loginViewModel: LoginViewModel,
    private val loggedIn: State<Boolean>,
    private val emailState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (loggedIn.value) {
            navController?.navigate("Signup/" + emailState.value)
            val channel = loginViewModel.isLoggedIn
            channel.value = false
        }
    }
}
