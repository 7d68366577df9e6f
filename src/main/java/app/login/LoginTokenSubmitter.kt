package app.login

import com.melsanix.voca.inapp.login.LoginViewModel

/**
 * Only response code 20000 emits data. Every Throwable is swallowed, including coroutine
 * cancellation.
 */
suspend fun loadTutorialCash(viewModel: LoginViewModel) {
    try {
        // 1) 백엔드에서 캐시 정보 요청
        val response = viewModel.loginRepository.authService.startTutorial()

        // 2) 응답 검사 (code == 20000 이면 성공)
        if (response.code == 20000) {
            // 3) 성공 시 response.data를 Flow에 전달
            viewModel.loginError.emit(response.data)
        }
    } catch (e: Throwable) {

    }
}
