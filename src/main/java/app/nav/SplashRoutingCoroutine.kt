/*
 * Picks the splash screen's next destination after a pause, reading each stored value once. An
 * unfinished tutorial leads to "Tutorial", and a null or empty access token leads to "Login".
 * Otherwise, with autoLogin, user info is loaded in the view model's scope; without it, the token
 * goes to "PermissionCheck".
 */
package app.nav

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import android.widget.Toast
import app.home.NavOptionsDispatcher
import app.prefs.UserRepository
import app.prefs.UserTutorialStore
import kotlinx.coroutines.flow.first
import com.melsanix.voca.inapp.splash.SplashViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SplashRoutingCoroutine(
    private val sessionStore: UserTutorialStore,
    private val preferences: UserRepository,
    private val navController: NavController?,
    private val autoLogin: Boolean,
    private val viewModel: SplashViewModel,
    private val context: Context,
) {

    suspend fun run() {
        // Waits 1500 ms, so the splash stays up at least that long before any navigation.
        delay(1500)

        // first() takes the currently stored value and stops collecting.
        val isTutorialCompleted = sessionStore.tutorialFlow.first() as Boolean
        if (!isTutorialCompleted) {
            navController?.navigate(
                "Tutorial", NavOptionsDispatcher(navController, 16)
            )
            return
        }

        val token = preferences.accessTokenFlow.first() as String?
        if (token.isNullOrEmpty()) {
            navController?.navigate("Login", NavOptionsDispatcher(navController, 14))
            return
        }

        if (autoLogin) {
            // A failure message is shown as a short toast on the given context.
            val onFail: (String?) -> Unit = { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
            // viewModelScope has its own job, so loading continues even if this coroutine is
            // cancelled.
            viewModel.viewModelScope.launch {
                SplashUserInfoLoader(viewModel, onFail, token).invoke()
            }
        } else {
            // The token is put into the route path as its argument.
            navController?.navigate(
                "PermissionCheck/$token",
                NavOptionsDispatcher(navController, 15),
            )
        }
    }

}
