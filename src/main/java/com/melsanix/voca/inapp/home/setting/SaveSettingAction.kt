/*
 * Sends a withdrawal with the token and reason, and runs the logout callback only when the request
 * succeeds.
 */
package com.melsanix.voca.inapp.home.setting

suspend fun saveSettingAction(
    viewModel: SettingViewModel,
    accToken: String,
    reason: String,
    onLogoutTriggered: () -> Unit
) {
    runCatching {
        viewModel.settingRepository.withdraw(accToken, reason)
    }.onSuccess {
        // A thrown error is caught and ignored, so the callback does not run.
        onLogoutTriggered()
    }.onFailure { throwable ->
    }
}
