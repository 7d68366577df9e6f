package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.State

// The push page's three switch states under the names its toggle coroutines read them by
// (SaveLearningModeCoroutine, SaveDisplayModeCoroutine): "dark mode" is the event (cash benefit)
// switch, "display mode" the quiz switch and "learning mode" the news switch.

fun darkModeEnabled(state: State<Boolean>): Boolean = state.value

fun displayModeEnabled(state: State<Boolean>): Boolean = state.value

fun learningModeEnabled(state: State<Boolean>): Boolean = state.value

/** Registers the push topics again with the event, quiz and news flags as they now stand. */
fun applySettings(viewModel: SettingViewModel, isEvent: Boolean, isQuiz: Boolean, isNews: Boolean) =
    requestPushToken(viewModel, isEvent, isQuiz, isNews)
