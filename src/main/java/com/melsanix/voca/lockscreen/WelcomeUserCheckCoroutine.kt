package com.melsanix.voca.lockscreen

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.melsanix.data.study.Quiz
import kotlinx.coroutines.launch

internal suspend fun WelcomeUserCheckCoroutine(model: LockscreenViewModel, quizState: State<Quiz?>, selectedState: State<ArrayList<*>?>) {
    val quiz = quizState.value
    // Goes on for the welcome quiz, otherwise only once the list holds three entries
    if (quiz?.type != "welcome_user") {
        val selected = selectedState.value
        // A null list or any other size, such as two or four, returns without launching.
        if (!(selected != null && selected.size == 3)) {
            return
        }
    }
    // Launched in viewModelScope, so it outlives this call and is cancelled with the view model.
    model.viewModelScope.launch(block = EnableFlagSetter(model))
}
