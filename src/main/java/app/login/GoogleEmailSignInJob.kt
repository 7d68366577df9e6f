/*
 * Saves the email from an already completed Google sign-in task into the user repository; a null
 * email saves nothing.
 */
package app.login

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import app.prefs.UserRepository

class GoogleEmailSignInJob(
    private val signInTask: Task<GoogleSignInAccount>,
    private val accountModel: UserRepository,
) {
    suspend fun run() {
        signInTask.result.email?.let { accountModel.saveEmail(it) }
    }
}
