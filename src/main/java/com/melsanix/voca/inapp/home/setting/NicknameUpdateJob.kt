/*
 * Sends the new nickname to the user service and acts on the response code: 20000 runs the success
 * callback, 9999 reports an error code through the view model, and any other code does nothing.
 */
package com.melsanix.voca.inapp.home.setting

import app.auth.NicknameModify

class NicknameUpdateJob(
    private val viewModel: SettingViewModel,
    private val token: String,
    private val nickname: String,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        // Exceptions, including a failed cast of the response data, are caught and dropped.
        runCatching {
            val response = viewModel.settingRepository.userService.modifyNickname(token, nickname)
            when (response.code) {
                20000 -> onSuccess.invoke()
                9999 -> {
                    val error = response.data as NicknameModify? ?: return@runCatching
                    val msg = error.errorMessage ?: return@runCatching
                    // 3 marks a duplicate nickname, 1 any other error message
                    if (msg.contains("중복")) {
                        viewModel.errorCode.emit(3)
                    } else {
                        viewModel.errorCode.emit(1)
                    }
                }
            }
        }
    }
}
