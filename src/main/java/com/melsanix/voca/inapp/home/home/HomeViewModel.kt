package com.melsanix.voca.inapp.home.home

import app.home.alarm.AlarmTimeSyncCoroutine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import m3.e
import repository.AuthRepository
import repository.HomeRepository
import usecase.GetAdVisibleStateUseCase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeViewModel(
    val homeRepository: HomeRepository,
    authRepository: AuthRepository,
    adVisibleStateUseCase: GetAdVisibleStateUseCase
) : ViewModel() {

    /**
     * The session comes straight from the preferences flow and is not mirrored into this
     * ViewModel's own state.
     */
    val authSession = authRepository.localDataSource.preferences.sessionFlow
    private val pendingState = MutableStateFlow<Any?>(null)
    private val adStateFlow = MutableStateFlow<AdStateModel?>(null)
    /**
     * This is a read-only view, so only this class can write the ad state.
     */
    val adState: StateFlow<AdStateModel?> get() = adStateFlow

    val isAdLoading = MutableStateFlow(false)

    val isRefreshing = MutableStateFlow(false)

    val homeStateFlow = MutableStateFlow<HomeStateModel?>(null)

    val alarmState = MutableStateFlow<AlarmUiState?>(null)
    val alarmSynced = MutableStateFlow<AlarmUiState?>(null)
    val homeNotice = MutableStateFlow<Any?>(null)
    val homeEvent = MutableStateFlow<Any?>(null)

    val adLoaded = MutableStateFlow(false)
    val adFailed = MutableStateFlow(false)

    val startedFlag = MutableStateFlow(false)


    init {
        // The flow is started in viewModelScope with true as the initial value until it emits.
        adVisibleStateUseCase.buildFlow()
            .stateIn(viewModelScope, e.f, true)
    }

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
