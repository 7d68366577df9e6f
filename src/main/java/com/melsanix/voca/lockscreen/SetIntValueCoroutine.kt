/*
 * Emits the given value into the view model's currentTab flow.
 */
package com.melsanix.voca.lockscreen

suspend fun SetIntValueCoroutine(model: LockscreenViewModel, toast: Int) {
    model.currentTab.emit(toast)
}
