package com.melsanix.voca.inapp.home.setting

import android.content.Context
import com.melsanix.voca.inapp.home.setting.NavigateBackAction
import kotlinx.coroutines.CoroutineScope
import store.LockScreenController
import store.LockScreenModel

class StartLockScreenCoroutine(
    private val lockScreenController: LockScreenController,
    private val lockScreenViewModel: LockScreenModel,
    private val context: Context,
    private val viewModel: SettingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Off time is reset to zero and the sheet flag cleared before observing. collect then
        // suspends until bottomSheetFlow completes or the scope is cancelled.
        lockScreenController.setOffTime(0L)
        lockScreenController.setBottomSheetShown(false)
        lockScreenViewModel.bottomSheetFlow.collect(NavigateBackAction(5, context, viewModel))
    }
}
