package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.facebook.applinks.b_2
import com.melsanix.data.study.TodayStudyWordList
import kotlinx.coroutines.launch
import prefs.ApiStateDayUpdate
import java.util.Calendar

class CalendarTickCoroutine(
    private val viewModel: LockscreenViewModel
) {
    suspend fun run(calendar: Calendar) {
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val currentHour = calendar.get(Calendar.HOUR)
        val lastDay = b_2.x(viewModel.apiStateManager.apiStateDateFlow)
        val lastHour = b_2.x(viewModel.apiStateManager.apiStateHourFlow)
        if (lastDay == null) {
            viewModel.getAdConfigDataUseCase.saveFlag(false)
            viewModel.apiStateManager.dataStore.edit(ApiStateDayUpdate(currentDay))
            return
        }
        if (lastDay == currentDay) {
            if (lastHour == null) {
                viewModel.getAdConfigDataUseCase.saveFlag(false)
                viewModel.apiStateManager.saveApiStateHour(currentHour)
                return
            }
            if (lastHour != currentHour) {
                val wordList = viewModel.todayWordListState.value as TodayStudyWordList?
                val triple = (wordList?.getTodayStudyTabList())
                if (!(triple == null || triple.isEmpty())) {
                    if (triple[0]?.getType() == 1) {
                        viewModel.loadTodayQuiz()
                    } else {
                        viewModel.viewModelScope.launch(block = LockscreenRefreshCoroutine2(viewModel))
                    }
                    viewModel.apiStateManager.saveApiStateHour(currentHour)
                }
                viewModel.getAdConfigDataUseCase.saveFlag(false)
            }
        } else {
            viewModel.refreshMissionStatus()
            viewModel.isMissionDoneState.emit(false)
            viewModel.apiStateManager.dataStore.edit(ApiStateDayUpdate(currentDay))
            viewModel.getAdConfigDataUseCase.saveFlag(false)
            viewModel.apiStateManager.saveApiStateHour(currentHour)
        }
    }
}
