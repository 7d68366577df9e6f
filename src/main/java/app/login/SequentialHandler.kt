package app.login

import app.login.ui.googleSignIn
import app.prefs.UserRepository
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run when the server answers a Google login with 10109 (sign-up needed): records "google" as the
 * SNS type through [googleSignIn]. The sign-in task is kept by the caller for the sign-up step.
 */
class SequentialHandler(
    @Suppress("UNUSED_PARAMETER") task: Task<*>,
    private val repository: UserRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        googleSignIn(repository)
    }
}
