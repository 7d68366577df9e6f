package app.login.ui

import android.content.Context
import androidx.navigation.NavController
import app.prefs.UserRepository
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

class LoginClickHandler(
    private val context: Context,
    private val viewModel: LoginViewModel,
    private val requiresAuth: Boolean,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val authRepository: UserRepository,
) : () -> Unit {

    override fun invoke() {
        p8.b_2.b()
        // Picks one of the two Kakao login flows depending on availability
        if ((p8.i_2.e.value as p8.i_2).b(context)) {
            // This constructor order yields kind 0, which checks the token first. The else
            // branch's order yields kind 1, which checks the error first.
            x8.e.b(p8.b_2.b(), context, KakaoLoginCallback(viewModel,
                requiresAuth, navController, scope, authRepository, viewModel, context))
        } else {
            x8.e.a(p8.b_2.b(), context, KakaoLoginCallback(context, viewModel,
                requiresAuth, navController, scope, authRepository, viewModel))
        }
    }
}
