/*
 * Logs out with the token and calls onDone only if logout completes without throwing; failures are
 * swallowed and onDone is skipped.
 */
package com.melsanix.voca.inapp.home.setting

class SettingTokenCallbackJob(
    private val viewModel: SettingViewModel,
    private val token: String,
    private val onDone: () -> Unit
) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.settingRepository.logout(token)
        }.onSuccess {
            onDone.invoke()
        }.onFailure {
        }
    }
}
