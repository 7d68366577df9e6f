/*
 * Shows the retry dialog on any page other than 0 and the share buttons on page 0, passing the
 * same three callbacks to both.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import lockscreen.ui.ReviewQuizRetryDialog
@Composable
private fun LockscreenButtonLambda(onFeedback: () -> Unit, onOpenUrl: () -> Unit, authStarter: () -> Unit, page: Int) {
    if (page != 0) {
        ReviewQuizRetryDialog(onFeedback, onOpenUrl, authStarter)
    } else {
        shareButtons(onFeedback, onOpenUrl, authStarter)
    }
}
