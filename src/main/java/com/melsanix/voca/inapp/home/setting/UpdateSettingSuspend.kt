package com.melsanix.voca.inapp.home.setting

/**
 * Calls the repository's updateStudy with the mode, token and push status, and runs onDone only
 * when the returned result reports success. A failure is dropped without a message.
 */
internal class UpdateSettingSuspend(
    private val viewModel: SettingViewModel,
    private val mode: Int,
    private val token: String,
    private val pushStatus: String,
    private val onDone: () -> Unit,
) {
    suspend operator fun invoke() {
        val result = viewModel.settingRepository.updateStudy(mode, token, pushStatus)
        if (!result.isSuccess) return
        onDone()
    }
}
