/*
 * After a 500 ms pause, loads user info from the repository and emits it to viewModel.userInfo. A
 * failed result emits nothing.
 */
package app.login

import com.melsanix.data.auth.UserInfo
import com.melsanix.voca.inapp.login.LoginViewModel

import kotlinx.coroutines.delay

suspend fun loadUserInfo(viewModel: LoginViewModel) {
    delay(500)

    val userInfoResult = viewModel.loginRepository.loadUserInfo()
    if (userInfoResult.isSuccess) {
        val user: UserInfo? = userInfoResult.getOrThrow()
        viewModel.userInfo.emit(user)
    }
}
