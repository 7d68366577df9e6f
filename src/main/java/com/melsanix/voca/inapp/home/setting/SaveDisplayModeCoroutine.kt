/*
 * Suspend block that flips one stored flag. It writes the opposite of the current display-mode
 * state through SetLearningModeEdit, then reads all three states and passes them to applySettings.
 * It must run in a coroutine, since DataStore's edit suspends until the change is written.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit

import app.prefs.NotificationFlagStore
import app.prefs.SetLearningModeEdit

import kotlinx.coroutines.CoroutineScope

class SaveDisplayModeCoroutine(
    val dataStore: NotificationFlagStore,
    val viewModel: SettingViewModel,
    val displayModeState: State<Boolean>,
    val darkModeState: State<Boolean>,
    val learningModeState: State<Boolean>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
      // For example, a display-mode state of true means false is written to the store.
      val newDisplayModeState = !displayModeEnabled(displayModeState)
      dataStore.dataStore.edit(SetLearningModeEdit(newDisplayModeState))

      val isDarkMode: Boolean = darkModeEnabled(darkModeState)
      val isDisplayMode: Boolean = displayModeEnabled(displayModeState)
      val isLearningMode: Boolean = learningModeEnabled(learningModeState)
      applySettings(viewModel, isDarkMode, isDisplayMode, isLearningMode)
  }
}
