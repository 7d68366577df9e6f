/*
 * Saves the quiz's daily queue log index to the ad visibility store when one is present, then
 * moves quizPhase to Quiz.
 */
package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import app.prefs.AdVisibilityStore
import prefs.SetIntVisibilityAction

suspend fun LoadQuizPreferenceSuspend(gptSetting: LockscreenViewModel) {
    gptSetting.quizState.value?.quiz_daily_queue_log_idx?.let {
        val adVisibilityStore =
            gptSetting.setLastChanceAdVisibleUseCase.repository.localDataSource as AdVisibilityStore
        adVisibilityStore.dataStore.edit(SetIntVisibilityAction(it.toInt(), null))
    }
    // Runs even when there is no index, and only after the edit has finished.
    gptSetting.quizPhase.emit(QuizPhase.Quiz)
}
