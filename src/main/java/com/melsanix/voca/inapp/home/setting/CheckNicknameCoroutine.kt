/*
 * Queries the user service for a nickname and emits the response data to checkResult only when the
 * code is 20000; an empty nickname makes no call, and any other failure is swallowed.
 */
package com.melsanix.voca.inapp.home.setting

import kotlin.coroutines.cancellation.CancellationException

suspend fun checkNickname(nickname:String, viewModel: SettingViewModel){

    if(nickname.isNotEmpty()) {
        try {
            val response = viewModel.settingRepository.userService.loadUser(nickname)
            if (response.code == 20000) {
                viewModel.checkResult.emit(response.data)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled caller stops instead of returning normally.
            if (e is CancellationException) throw e
            // any other failure is ignored
        }
    }
}
