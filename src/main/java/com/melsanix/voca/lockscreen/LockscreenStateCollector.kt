/*
 * Suspends while collecting settings.quizState, passing each value to a QuizStateCollectAction
 * built over the four mutable states and 0.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import app.prefs.StudySettingsStore

internal suspend fun LockscreenStateCollector(settings: StudySettingsStore, prefs: MutableState<Int>, onSaveValue: MutableState<Boolean?>, onToggle: MutableState<Int>, content: MutableState<(() -> Unit)?>) {
    settings.quizState.collect(QuizStateCollectAction(prefs, onSaveValue, onToggle, content, 0))
}
