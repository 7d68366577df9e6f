/*
 * Suspends while emitting event code 4 on the view model's eventChannel.
 */
package com.melsanix.voca.inapp.home.setting

suspend fun emitFour(viewModel: SettingViewModel) {
    viewModel.eventChannel.emit(4)
}
