/*
 * Logs a click action built from the two strings, with a null third field, through the use case's
 * repository.
 */
package com.melsanix.voca.lockscreen

import clickaction.ClickActionData

suspend fun sendRequest(viewModel: LockscreenViewModel, first: String, second: String){
    viewModel.clickEventUseCase.repo.logEvent(ClickActionData(first, second, null));
}
