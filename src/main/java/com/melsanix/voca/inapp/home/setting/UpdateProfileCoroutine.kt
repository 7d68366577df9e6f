package com.melsanix.voca.inapp.home.setting

suspend fun updateProfile(
    viewModel: SettingViewModel,
    nickname: String,
    gender: String,
    birthday: String,
) {
    // Failures are swallowed; the result is not used
    runCatching {
        // runCatching also traps CancellationException thrown inside this call.
        viewModel.settingRepository.dataSource.updateProfile(nickname, gender, birthday)
    }
}
