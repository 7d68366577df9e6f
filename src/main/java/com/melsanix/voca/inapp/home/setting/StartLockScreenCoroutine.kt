package com.melsanix.voca.inapp.home.setting

import android.content.Context
import app.lockscreen.prefs.LockscreenFlowCollector
import kotlinx.coroutines.CoroutineScope
import app.prefs.LockscreenSettingsStore as LockScreenController
import app.prefs.UserRepository as LockScreenModel

class StartLockScreenCoroutine(
    private val lockScreenController: LockScreenController,
    private val lockScreenViewModel: LockScreenModel,
    private val context: Context,
    private val viewModel: SettingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Off time is reset to zero and the lock screen stored as on (the settings switch reads
        // it) before observing. collect then suspends until the token flow ends or the scope is
        // cancelled.
        lockScreenController.setOffTime(0L)
        lockScreenController.setDisabled(false)
        lockScreenViewModel.accessTokenFlow.collect(LockscreenFlowCollector(5, context, viewModel))
    }
}
