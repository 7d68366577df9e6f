package app.login

import androidx.navigation.NavController
import app.home.NavOptionsDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run when the server accepts a Google login (20000): opens Home when the permissions are already
 * granted, else the permission check with the access token.
 */
class SequentialInstructionHandler(
    private val openHome: Boolean,
    private val navController: NavController?,
    private val accessToken: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (openHome) {
            navController?.navigate("Home", NavOptionsDispatcher(navController, 1))
        } else {
            navigateToPermissionCheck(navController, accessToken)
        }
    }
}
