package app.auth

import app.login.ui.signInWithToken
import app.prefs.UserRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run when the server accepts a Kakao login (20000): stores the access token it handed back
 * through [signInWithToken].
 */
class PkgSignResult(
    private val repository: UserRepository,
    private val accessToken: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        signInWithToken(repository, accessToken)
    }
}
