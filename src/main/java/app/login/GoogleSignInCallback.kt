/*
 * Handles the activity result of Google sign-in. A non-OK result is ignored; otherwise a session
 * refresh is started, the signed-in account is read from the intent, and its ID token is sent to
 * LoginViewModel.login with provider "google". The server's reply goes to a mode-0
 * KakaoSignInCallback, which receives the sign-in task and the same idTokenState that this class
 * fills.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GoogleSignInCallback(private val scope: CoroutineScope,
                           private val viewModel: LoginViewModel,
                           private val context: Context,
                           private val tokenStore: LockscreenSettingsStore,
                           private val idTokenState: MutableState<String>,
                           private val isSignUp: Boolean,
                           private val navController: NavController,
                           private val callbackScope: UserRepository) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // The refresh is launched before the sign-in task is checked and is not awaited, so it
        // runs even when sign-in fails.
        scope.launch { RefreshSessionJob(tokenStore).run() }
        val task: Task<GoogleSignInAccount> =
            GoogleSignIn.getSignedInAccountFromIntent(result.data)
        // Reading the result of a failed task throws, so its success is checked first
        if (task.isSuccessful && task.result.idToken != null) {
            // idTokenState is set before login so that the reply callback can read the token from
            // it when navigating.
            idTokenState.value = task.result.idToken!!
            viewModel.login(
                task.result.idToken!!,
                "google",
                KakaoSignInCallback(
                    scope,
                    isSignUp,
                    navController,
                    context,
                    task,
                    callbackScope,
                    idTokenState
                )
            )
        } else {
            // With no exception the safe call gives null, and toString() turns it into the text
            // "null", which the toast then shows.
            val errMsg: String = (task.exception?.localizedMessage).toString()
            Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show()
        }
    }
}
