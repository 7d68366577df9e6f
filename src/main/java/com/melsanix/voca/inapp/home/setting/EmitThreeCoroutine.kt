/*
 * Suspends while emitting event code 3 on the view model's eventChannel.
 */
package com.melsanix.voca.inapp.home.setting

suspend fun emitThree(viewModel: SettingViewModel) {
    viewModel.eventChannel.emit(3)
}
