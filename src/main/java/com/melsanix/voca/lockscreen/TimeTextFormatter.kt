/*
 * Formats milliseconds with the model's minute-second format and emits the text as the last error.
 */
package com.melsanix.voca.lockscreen

class TimeTextFormatter(
    private val model: LockscreenViewModel,
) {
    suspend fun format(timeMillis: Long) {
        val text = model.minuteSecondFormat.format(timeMillis)
        model.lastErrorState.emit(text)
    }
}
