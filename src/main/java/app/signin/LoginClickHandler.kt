/*
 * Click handler that does one of three things per call. If the bottom sheet is visible, it hides
 * it. Otherwise, if there are any loaded accounts, it clears them. Otherwise, it signs the user
 * out according to loginTypeState. Hiding, clearing and the fallback sign-out run in
 * coroutineScope, so invoke returns before they finish.
 */
package app.signin

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.prefs.UserRepository
import app.ui.compose.LoadState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginClickHandler(
    val sheetState: ModalBottomSheetState,
    val coroutineScope: CoroutineScope,
    val accounts: LoadState,
    val context: Context,
    val loginTypeState: MutableState<String>,
    val authService: UserRepository,
    val navController: NavController?,
) : Function0<Unit> {
    override fun invoke(): kotlin.Unit {
        if (sheetState.isVisible) {
            coroutineScope.launch {
                sheetState.hide()
            }
        } else {
            if (accounts.count() > 0) {
                coroutineScope.launch {
                    accounts.clear()
                }
            } else {
                // Sign out through the provider that was used to log in.
                when (loginTypeState.value) {
                    "kakao" -> {
                        // The Kakao branch passes the scope, repository and nav controller to
                        // LogoutCallback, and nothing after this line waits for it.
                        p8.b_2.b().c(LogoutCallback(coroutineScope, authService, navController, 2))
                    }

                    "google" -> {
                        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .build()
                        val gsc = GoogleSignIn.getClient(context, gso)
                        // signOut returns a Play services Task, so the follow-up work runs in
                        // SignOutCompleteListener when the task completes, whether it succeeded or
                        // failed.
                        val signInIntent = gsc.signOut()
                        signInIntent.addOnCompleteListener(
                            SignOutCompleteListener(coroutineScope, authService, navController, 1)
                        )
                    }

                    else -> {
                        // Any other login type overwrites the stored login type, email and puid
                        // with empty strings and then pops the back stack. If navController is
                        // null, only the pop is skipped.
                        coroutineScope.launch {
                            authService.saveLoginType("")
                            authService.saveEmail("")
                            authService.savePuid("")
                            navController?.popBackStack()
                        }
                    }
                }
            }
        }
        return Unit
    }
}
