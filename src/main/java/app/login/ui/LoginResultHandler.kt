/*
 * Acts on a login response by its code. Code 10109 records google as the SNS type and navigates to
 * the signup route with userInfo's current value. Code 20000 stores the returned access token and
 * asks the view model to load user info, and any other code shows the response message in a toast.
 * Repository writes are launched on scope and not awaited, so navigation or loadUserInfo can run
 * before they finish.
 */
package app.login.ui

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import app.flow.CommonResponse
import app.prefs.UserRepository
import com.melsanix.data.auth.AccessToken
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginResultHandler(
    private val context: Context,
    private val navController: NavController?,
    private val authRepository: UserRepository,
    private val viewModel: LoginViewModel,
    private val userInfo: Ref.ObjectRef<String>,
    private val scope: CoroutineScope,
) : (CommonResponse<AccessToken>) -> Unit {

    override fun invoke(result: CommonResponse<AccessToken>) {
        when (result.code) {
            // userInfo is a shared ObjectRef read at call time, so the route carries whatever
            // value it holds when the response arrives.
            10109 -> {
                scope.launch { googleSignIn(authRepository) }
                navController?.navigate("Signup/${userInfo.element}")
            }
            20000 -> {
                // A 20000 response with null data or a null accessToken does nothing at all.
                val accessToken = (result.data as AccessToken?)?.accessToken
                if (accessToken != null) {
                    scope.launch { signInWithToken(authRepository, accessToken) }
                    viewModel.loadUserInfo()
                }
            }
            else -> {
                val errorMessage = result.message.toString()
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
