/*
 * Signs the user out of the provider named at construction, then hands control to a callback that
 * carries the scope, repository and navigation controller. Kakao logout and Google sign-out finish
 * asynchronously and pass their result to these callbacks. Any other provider name launches the
 * redirect coroutine directly in the given scope.
 */
package app.signin

import android.content.Context
import androidx.navigation.NavController
import com.kakao.sdk.user.UserApiClient
import app.prefs.UserRepository
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SocialLoginAction(
    private val providerName: String,
    private val context: Context,
    private val scope: CoroutineScope,
    private val authViewModel: UserRepository,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (providerName == "kakao") {
            UserApiClient.instance.logout(ErrorNavigationLambda(scope, authViewModel, navController, 0))
        } else if (providerName == "google") {
            val googleSignInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()
            val googleSignInClient = GoogleSignIn.getClient(context, googleSignInOptions)
            googleSignInClient.signOut().addOnCompleteListener(TaskCompleteListener(scope, authViewModel, navController, 0))
        } else {
            // Unrecognised names, including an empty one, make no SDK call and redirect at once.
            scope.launch { loginRedirectCoroutineAlt(authViewModel, navController) }
        }
    }
}
