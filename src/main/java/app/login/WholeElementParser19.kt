package app.login

import androidx.navigation.NavController
import app.prefs.UserRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run when the server accepts a Kakao login (20000): saves the token and opens Home or the
 * permission check through [HomeNavigationCoroutine].
 */
class WholeElementParser19(
    private val accessToken: String?,
    private val openHome: Boolean,
    private val navController: NavController?,
    private val repository: UserRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HomeNavigationCoroutine(accessToken ?: "", openHome, navController, repository)
    }
}
