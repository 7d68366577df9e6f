/*
 * Suspends while the store's TTS speed flow emits, handing each value to one
 * QuizTextStyleCollector built with the four states and 1.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import app.prefs.StudySettingsStore

// Collects the TTS speed flow into the four given states.
internal object CollectStateJob : suspend (StudySettingsStore, MutableState<Any?>, MutableState<Any?>, MutableState<Any?>, MutableState<Any?>) -> Unit {
    override suspend fun invoke(source: StudySettingsStore, firstState: MutableState<Any?>, secondState: MutableState<Any?>, thirdState: MutableState<Any?>, fourthState: MutableState<Any?>) {
        // collect returns only when the flow completes or the calling coroutine is cancelled.
        source.ttsSpeedFlow.collect(
            QuizTextStyleCollector(firstState, secondState, thirdState, fourthState, 1)
        )
    }
}
