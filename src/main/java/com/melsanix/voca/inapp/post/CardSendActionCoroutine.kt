/*
 * Passes the stored onFinished flag to the lockscreen-off time manager's setLogout when invoked.
 */
package com.melsanix.voca.inapp.post

class CardSendActionCoroutine(
    private val viewModel: PostBoxViewModel,
    private val onFinished: Boolean
) {

    suspend operator fun invoke() {
        viewModel.lockscreenOffTimeManager.setLogout(onFinished)
    }

}
