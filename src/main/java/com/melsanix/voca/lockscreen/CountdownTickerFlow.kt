/*
 * Builds a flow that waits one second and then emits, once per second, the milliseconds left until
 * countdownText's timestamp, skipping any tick where that value is null.
 */
package com.melsanix.voca.lockscreen

import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun LockscreenViewModel.countdownTicker(): Flow<Long> = flow {
    delay(1000L)

    while(true) {
        val maxCountdown = if(countdownText.value == null) {
            null
        } else {
            // The value goes negative after the target time; for example, a target 3000 ms ahead
            // emits about 3000, then 2000.
            countdownText.value?.minus(Date().time)
        }

        maxCountdown?.let {
            emit(it)
        }

        delay(1000L)
    }
}
