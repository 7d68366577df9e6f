/*
 * Passes the stored state flag to the view model's lockscreen-off time manager as the
 * bottom-sheet-shown value when invoked.
 */
package com.melsanix.voca.inapp.post

class CardReceiveActionCoroutine(
    private val viewModel: PostBoxViewModel,
    private val state: Boolean
) {

    suspend operator fun invoke() {
        viewModel.lockscreenOffTimeManager.setBottomSheetShown(state)
    }

}
