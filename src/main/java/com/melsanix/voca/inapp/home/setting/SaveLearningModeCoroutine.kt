/*
 * Suspend block that flips the dark-mode flag. It writes the negation of darkModeEnabled through
 * WriteBooleanPref, then passes the dark, display and learning states to applySettings on the view
 * model.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit

import app.prefs.NotificationFlagStore
import prefs.WriteBooleanPref

import kotlinx.coroutines.CoroutineScope

class SaveLearningModeCoroutine(
    val dataStore: NotificationFlagStore,
    val viewModel: SettingViewModel,
    val darkModeState: State<Boolean>,
    val displayModeState: State<Boolean>,
    val learningModeState: State<Boolean>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
      val newDarkModeState: Boolean = !darkModeEnabled(darkModeState)
      dataStore.dataStore.edit(WriteBooleanPref(newDarkModeState))
      // These reads happen only after edit has returned, so applySettings gets whatever the State
      // objects hold at that point.
      val isDarkMode = darkModeEnabled(darkModeState)
      val isDisplayMode = displayModeEnabled(displayModeState)
      val isLearningMode = learningModeEnabled(learningModeState)
      applySettings(viewModel, isDarkMode, isDisplayMode, isLearningMode)
  }
}
