/*
 * Passes the token, nickname and items to updateUser, catching and discarding any exception so
 * callers never see a failure.
 */
package com.melsanix.voca.inapp.home.setting

class SettingListSaveJob(
    private val viewModel: SettingViewModel,
    private val token: String,
    private val nickname: String,
    private val items: ArrayList<String>
) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.settingRepository.updateUser(token, nickname, items)
        }
    }
}
