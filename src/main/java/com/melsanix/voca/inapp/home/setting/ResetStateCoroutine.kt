/*
 * Suspends until 0 is emitted into the view model's userState flow.
 */
package com.melsanix.voca.inapp.home.setting

suspend fun ResetStateCoroutine(viewModel: SettingViewModel) {
    viewModel.userState.emit(0)
}
