/*
 * Suspend block that, when run in a coroutine, emits the value 2 on the view model's settingEvent
 * stream.
 */
package com.melsanix.voca.inapp.home.setting

import kotlinx.coroutines.CoroutineScope

class EmitSecondValueSuspend(
    @JvmField val viewModel: SettingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingEvent.emit(2)
    }
}
