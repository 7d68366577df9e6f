/*
 * Forwards to the view model's analysis use case to signal a user change.
 */
package com.melsanix.voca.lockscreen

class CollectStateCoroutine(
    private val viewModel: LockscreenViewModel
) {
    suspend fun collectUserIdx() {
        viewModel.userInfoAnalysisRecordUseCase.notifyUserChanged()
    }
}
