/*
 * Checks the calendar's day of month and hour against the day and hour last saved in the API state
 * store, and acts on what changed. A new day refreshes the missions, clears the mission-done state
 * and saves both values. A new hour on the same day reloads the quiz or the lockscreen state. Most
 * paths clear the ad config flag.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.prefs.ApiStateRepository
import java.util.Calendar

class CalendarTickCoroutine(
    private val viewModel: LockscreenViewModel
) {
    suspend fun run(calendar: Calendar) {
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val lastDay = viewModel.apiStateManager.apiStateDateFlow.first()
        val lastHour = viewModel.apiStateManager.apiStateHourFlow.first()
        // On the first run only the date is saved, so the next tick on the same day takes the
        // lastHour == null branch and saves the hour.
        if (lastDay == null) {
            viewModel.getAdConfigDataUseCase.saveFlag(false)
            viewModel.apiStateManager.dataStore.edit { it[ApiStateRepository.API_STATE_DATE] = currentDay }
            return
        }
        if (lastDay == currentDay) {
            if (lastHour == null) {
                viewModel.getAdConfigDataUseCase.saveFlag(false)
                viewModel.apiStateManager.saveApiStateHour(currentHour)
                return
            }
            // Example: saved 9 and now 10. A first tab count of 1 reloads the quiz and anything
            // else refreshes the lockscreen, then 10 is saved. With no tabs the hour is not saved,
            // so this branch runs again on the next tick.
            if (lastHour != currentHour) {
                val wordList = viewModel.todayStudyWordList.value
                val tabs = wordList?.today_study_tab_list
                if (!(tabs == null || tabs.isEmpty())) {
                    if (tabs[0]?.tab_data_cnt == 1) {
                        viewModel.loadTodayQuiz()
                    } else {
                        viewModel.viewModelScope.launch { viewModel.refreshLockscreenState() }
                    }
                    viewModel.apiStateManager.saveApiStateHour(currentHour)
                }
                viewModel.getAdConfigDataUseCase.saveFlag(false)
            }
        } else {
            // A changed day of month, in either direction, takes this branch.
            viewModel.refreshMissionStatus()
            viewModel.isMissionDoneState.emit(false)
            viewModel.apiStateManager.dataStore.edit { it[ApiStateRepository.API_STATE_DATE] = currentDay }
            viewModel.getAdConfigDataUseCase.saveFlag(false)
            viewModel.apiStateManager.saveApiStateHour(currentHour)
        }
    }
}
