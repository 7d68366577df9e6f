/*
 * Handles a comma-separated login result held in inputState, after first saving the sns type as
 * apple. Status 10109 sends the payload to signup or to permission check, depending on openHome.
 * Status 20000 takes a token from the payload and launches home navigation in scope, and any other
 * status shows the payload as a toast.
 */
package app.login

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.prefs.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun DeepLinkCoroutine(
    authRepository: UserRepository,
    openHome: Boolean,
    navController: NavController?,
    context: Context,
    inputState: MutableState<String?>,
    scope: CoroutineScope,
) {
    // Null input means there is nothing to handle, so the function returns before the repository
    // is touched.
    val value = inputState.value ?: return
    // Comma-separated result: index 1 is the status code, index 2 the payload
    val parts = value.split(",")
    authRepository.saveSnsType("apple")
    when {
        parts[1] == "10109" -> {
            if (openHome) {
                navigateToSignup(navController, parts[2])
            } else {
                navigateToPermissionCheck(navController, parts[2])
            }
        }

        parts[1] == "20000" -> {
            // Requires a '#' in the payload, and the token is the text between the first and
            // second '#'.
            val token = parts[2].split("#")[1]
            scope.launch {
                HomeNavigationCoroutine(token, openHome, navController, authRepository)
            }
        }

        else -> {
            Toast.makeText(context, parts[2], Toast.LENGTH_SHORT).show()
        }
    }
}
