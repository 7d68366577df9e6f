package com.melsanix.voca.lockscreen

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar

// Emits the current time once per second, forever
suspend fun ClockTickFlow(flowCollector: FlowCollector<Calendar>) {
    // Never completes on its own. It stops only when the collecting coroutine is cancelled.
    while (true) {
        flowCollector.emit(Calendar.getInstance())
        // Ticks are one second plus emit time apart, so they slowly drift.
        delay(1000L)
    }
}
