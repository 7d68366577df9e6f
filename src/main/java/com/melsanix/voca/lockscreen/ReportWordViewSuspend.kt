/*
 * First emits false to the view model's locked state, then sends a TTS request built from the
 * current word's index and tts value. Both values are null when no word is set.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import app.flow.collect.TtsManager
import com.melsanix.data.study.StudyWordItem
import app.reminder.ReminderHelper

internal class ReportWordViewSuspend(
    private val wordState: MutableState<StudyWordItem?>,
    private val viewModel: LockscreenViewModel,
) {
    suspend operator fun invoke() {
        viewModel.isLockedState.emit(false)
        TtsManager.handleRequest(ReminderHelper.newCountItem(wordState.value?.word_idx, wordState.value?.tts))
    }
}
