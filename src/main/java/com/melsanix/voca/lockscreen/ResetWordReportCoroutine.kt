package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import app.flow.collect.TtsManager
import app.reminder.ReminderHelper
import com.melsanix.data.study.StudyWordItem

/**
 * Background coroutine that clears the locked state and hands the current word to TtsManager.
 */
internal class ResetWordReportCoroutine(
    private val model: LockscreenViewModel,
    private val wordState: MutableState<StudyWordItem?>
) {

    /**
     * 잠금 해제
     */
    suspend fun run() {
        // The lock state is already cleared if the TTS request below throws.
        model.isLockedState.emit(false) // 잠금 상태 해제

        // A null word still sends a request, with null index and tts.
        val wordItem = wordState.value
        TtsManager.handleRequest(
            ReminderHelper.newCountItem(
                wordItem?.word_idx,
                wordItem?.tts
            )
        )
    }
}
