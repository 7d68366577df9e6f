/*
 * Sends the given integer into the view model's swipe events flow.
 */
package com.melsanix.voca.lockscreen

suspend fun emitDayValue(viewModel: LockscreenViewModel, value: Int) {
    viewModel.swipeEvents.emit(value)
}
