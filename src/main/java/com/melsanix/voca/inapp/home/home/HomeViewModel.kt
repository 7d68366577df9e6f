package com.melsanix.voca.inapp.home.home

import app.home.alarm.AlarmTimeSyncCoroutine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.HomeLoadCoroutine
import app.config.OnboardingConfig
import app.missions.model.MissionRankers
import app.prefs.UserRepository
import com.melsanix.data.Alarm
import com.melsanix.data.AlarmList
import com.melsanix.data.StatisticsTotal
import com.melsanix.data.auth.UserInfo
import com.melsanix.data.config.BannerConfig
import com.melsanix.data.config.HomeInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.user.UserRepository2
import app.user.HomeRepository
import usecase.GetAdVisibleStateUseCase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeViewModel(
    val homeRepository: HomeRepository,
    authRepository: UserRepository2,
    adVisibleStateUseCase: GetAdVisibleStateUseCase
) : ViewModel() {

    /**
     * The session comes straight from the preferences flow and is not mirrored into this
     * ViewModel's own state.
     */
    val authSession = authRepository.userInfoManager.accessTokenFlow
    private val pendingState = MutableStateFlow<Any?>(null)
    private val adStateFlow = MutableStateFlow<StatisticsTotal?>(null)
    /**
     * This is a read-only view, so only this class can write the ad state.
     */
    val adState: StateFlow<StatisticsTotal?> get() = adStateFlow

    val isAdLoading = MutableStateFlow(false)

    val isRefreshing = MutableStateFlow(false)

    val homeStateFlow = MutableStateFlow<UserInfo?>(null)

    val alarmState = MutableStateFlow<AlarmUiState?>(null)
    val alarmSynced = MutableStateFlow<AlarmUiState?>(null)
    val homeNotice = MutableStateFlow<Any?>(null)
    val homeEvent = MutableStateFlow<Any?>(null)

    val adLoaded = MutableStateFlow(false)
    val adFailed = MutableStateFlow(false)

    val startedFlag = MutableStateFlow(false)

    /** True while the home info request runs; a second request is not started meanwhile. */
    val isLoading = MutableStateFlow(false)

    val homeInfo = MutableStateFlow<HomeInfo?>(null)

    val bannerConfig = MutableStateFlow<BannerConfig?>(null)

    val eventList = MutableStateFlow<MissionRankers?>(null)

    /** True asks the home pager to show the lock screen sheet, false tells it the sheet is closed. */
    val eventChannel = MutableStateFlow(false)

    val lockscreenOff: StateFlow<Boolean> get() = eventChannel

    /** Whether the "cash received" notice is on show. */
    val cashCompleteVisible = MutableStateFlow(false)

    /** The alarm list screen's alarms and unread count, from the last load. */
    val alarmList = MutableStateFlow<AlarmList?>(null)

    /** Set once "read all" has been sent, so every item shows as read. */
    val isAllRead = MutableStateFlow(false)

    /** Loads the user's alarms; a failed request or a code other than 20000 keeps the old list. */
    fun loadAlarms(token: String) {
        viewModelScope.launch {
            runCatching { homeRepository.userService.fetchAlarmList(token) }
                .onSuccess { if (it.code == 20000) alarmList.emit(it.data) }
        }
    }

    /** Marks every loaded alarm as read on the server. */
    fun readAllAlarms(token: String) {
        val ids = alarmList.value?.alarm_list?.mapNotNull { it.user_alarm_log_idx }.orEmpty()
        viewModelScope.launch {
            runCatching { homeRepository.markAlarmsRead(token, ids.joinToString(",")) }
                .onSuccess {
                    isAllRead.emit(true)
                    alarmList.value?.let { alarmList.emit(it.copy(unread_message_cnt = 0)) }
                }
        }
    }

    /** The stored nickname, as the pager last passed it in. */
    val userName = MutableStateFlow("")

    fun updateUserName(name: String?) {
        userName.value = name.orEmpty()
    }

    /** Loads the home info when the store allows it (see [HomeLoadCoroutine]). */
    fun loadHomeInfo(repo: UserRepository) {
        viewModelScope.launch { HomeLoadCoroutine(repo, this@HomeViewModel) }
    }

    /** The onboarding config, loaded while the store's USER_ONBOARDING flag is set. */
    val configChannel = MutableStateFlow<OnboardingConfig?>(null)

    /** Set once [configChannel] holds the loaded config. */
    val readyChannel = MutableStateFlow(false)

    /** The signed-in user's info the stats screen shows (profile image). */
    val homeState: StateFlow<UserInfo?> get() = homeStateFlow

    /**
     * Loads the study statistics into [adState]; a null [token] uses the stored access token. A
     * failed request or a code other than 20000 keeps the old statistics.
     */
    fun callNotiApi(token: String?) {
        viewModelScope.launch {
            val auth = token ?: homeRepository.userInfoDataSource.userInfoManager.accessTokenFlow.first() ?: return@launch
            runCatching { homeRepository.userService.fetchStatistics(auth) }
                .onSuccess { if (it.code == 20000) adStateFlow.emit(it.data) }
        }
    }

    /** Marks one alarm as read on the server. */
    suspend fun readAlarm(token: String, alarm: Alarm) {
        val idx = alarm.user_alarm_log_idx ?: return
        runCatching { homeRepository.markAlarmsRead(token, idx.toString()) }
    }


    // The flow is started in viewModelScope with true as the initial value until it emits.
    val adVisibleState = adVisibleStateUseCase.buildFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * The calendar and formatter are captured before launch, so the synced time is when this is
     * called, not when the coroutine runs. The pattern uses 24-hour HH with the Korean locale.
     */
    fun logCurrentTime() {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN)

        viewModelScope.launch {
            AlarmTimeSyncCoroutine(
                viewModel = this@HomeViewModel,
                formatter = formatter,
                calendar = calendar
            )
        }
    }

}

/** A lock screen turn-on time ("yyyy-MM-dd HH:mm:ss") as sent to the server. */
data class AlarmUiState(val time: String)
