package com.melsanix.voca.inapp.home.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.AuthRepository
import repository.SettingRepository
import usecase.GetAdVisibleStateUseCase

class SettingViewModel(
    val settingRepository: SettingRepository,
    val authRepository: AuthRepository,
    val userInfoLoggingUseCase: GetAdVisibleStateUseCase
) : ViewModel() {
    /**
     * These all start null and stay null until something fills them.
     */
    val userInfoState = MutableStateFlow<SettingUserInfoModel?>(null)
    private val profileState = MutableStateFlow<Any?>(null)
    val nicknameState = MutableStateFlow<String?>(null)
    val genderState = MutableStateFlow<String?>(null)
    val userStateFlow = MutableStateFlow<SettingUserUiState?>(null)
    val birthdayState = MutableStateFlow<String?>(null)

    /**
     * This holds the resource URI string of the chosen lockscreen image, written by
     * lockscreenPreviewAction before it navigates to the preview.
     */
    val lockscreenStateFlow = MutableStateFlow<String?>(null)

    /**
     * 사용자 정보 요청
     */
    suspend fun loadUserInfo() = authRepository.loadUserInfo()

    /**
     * reason may be null. The update runs in viewModelScope and is cancelled if the ViewModel is
     * cleared.
     */
    fun updateStatus(accToken: String, status: String, reason: String?) {
        viewModelScope.launch {
            UpdateProfileCoroutine(
                viewModel = this@SettingViewModel,
                accToken = accToken,
                status = status,
                reason = reason
            )
        }
    }

}
