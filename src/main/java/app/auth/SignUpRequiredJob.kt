package app.auth

import app.login.ui.googleSignIn
import app.prefs.UserRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run when the server answers a Kakao login with 10109 (sign-up needed): records "kakao" as the SNS
 * type, as [googleSignIn] does for Google.
 */
class SignUpRequiredJob(
    private val repository: UserRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.saveSnsType("kakao")
    }
}
