package app.home.alarm

import com.melsanix.voca.inapp.home.home.AlarmUiState
import com.melsanix.voca.inapp.home.home.HomeViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Tells the server the lock screen is on again ("on", with the time it was turned on):
 * [HomeViewModel.alarmState] holds the time sent, [HomeViewModel.alarmSynced] the one the server
 * took. A failed request leaves alarmSynced as it was.
 */
suspend fun AlarmTimeSyncCoroutine(viewModel: HomeViewModel, formatter: SimpleDateFormat, calendar: Calendar) {
    val state = AlarmUiState(formatter.format(calendar.time))
    viewModel.alarmState.emit(state)
    viewModel.homeRepository.syncUserData("on", state.time)
        .onSuccess { if (it.code == 20000) viewModel.alarmSynced.emit(state) }
}
