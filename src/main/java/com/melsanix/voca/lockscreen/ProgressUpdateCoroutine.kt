package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Sets the remaining fraction of the total duration from a "minutes:seconds" time string.
suspend fun progressUpdateCoroutine(
    progressState: MutableState<Float>,
    timeState: State<String?>,
    durationState: State<Number>
) {
    // A null time leaves progress unchanged. The string must contain a colon, or parts[1] throws.
    // For example, "2:30" with a duration of 600 gives 1 - 150/600 = 0.75.
    timeState.value?.let { timeString ->
        val parts = timeString.split(":")
        val minutes = parts[0].toFloat() * 60
        val seconds = parts[1].toFloat()
        val progressValue = 1f - (minutes + seconds) / durationState.value.toFloat()
        progressState.value = progressValue
    }
}
