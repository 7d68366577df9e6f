package com.melsanix.voca.lockscreen

class TimeTextFormatter(
    private val model: LockscreenViewModel,
) {
    /**
     * Emits the countdown text for timeMillis into lastErrorState, replacing its value.
     */
    suspend fun format(timeMillis: Long) {
        val text = model.countdownFormat.format(timeMillis)
        model.lastErrorState.emit(text)
    }
}
