/*
 * Emits the selected calendar into the view model, then clears the submitting flag when it is set
 * and the local hour is not 23.
 */
package com.melsanix.voca.lockscreen

import java.time.LocalDateTime
import java.util.Calendar

class NightModeCollector(
    private val model: LockscreenViewModel,
) {
    suspend fun collect(calendar: Calendar) {
        model.selectedDateState.emit(calendar)
        val hour = LocalDateTime.now().hour
        // The flag is cleared at any hour before 23:00
        if (hour in 0..22 && model.isSubmittingState.value) {
            model.isSubmittingState.emit(false)
        }
    }
}
