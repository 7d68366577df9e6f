package com.melsanix.voca.inapp.home.setting

/**
 * Emits 3 on eventChannel (the "battery drain" reason chosen in the setting actions).
 */
suspend fun EmitThreeCoroutine(viewModel: SettingViewModel) {
    viewModel.eventChannel.emit(3)
}

/**
 * Emits 4 on eventChannel (any other reason chosen in the setting actions).
 */
suspend fun EmitFourCoroutine(viewModel: SettingViewModel) {
    viewModel.eventChannel.emit(4)
}
