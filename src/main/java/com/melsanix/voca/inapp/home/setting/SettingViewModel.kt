package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.melsanix.data.auth.UserCategory
import com.melsanix.data.auth.WordCategoryItem
import com.melsanix.data.study.CategoryList
import kotlinx.coroutines.CoroutineScope
import com.melsanix.data.CashHistory
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import android.util.Log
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
    val userInfoState = MutableStateFlow<Any?>(null)
    private val profileState = MutableStateFlow<Any?>(null)
    val nicknameState = MutableStateFlow<String?>(null)
    val genderState = MutableStateFlow<String?>(null)
    val userState = MutableStateFlow<Any?>(null)
    val birthdayState = MutableStateFlow<String?>(null)

    /**
     * This holds the resource URI string of the chosen lockscreen image, written by
     * lockscreenPreviewAction before it navigates to the preview.
     */
    val lockscreenStateFlow = MutableStateFlow<String?>(null)

    /** Event codes 1 and 2 from the setting actions (EmitFirstValueSuspend, EmitSecondValueSuspend). */
    val settingEvent = MutableSharedFlow<Int>()

    /** Event codes 3 and 4 from the setting actions (emitThree, emitFour). */
    val eventChannel = MutableSharedFlow<Int>()

    /** A nickname change the server refused: 3 for a duplicate nickname, 1 for any other error. */
    val errorCode = MutableSharedFlow<Int>()

    /** The repository the category loads go through: the same one as settingRepository. */
    val studyRepository: SettingRepository get() = settingRepository

    /** The word categories to choose from, filled by LoadCategoryListSuspend. */
    val categoryList = MutableStateFlow<CategoryList?>(null)

    /** The user's saved word category, filled by LoadUserCategorySuspend. */
    val userCategory = MutableStateFlow<UserCategory?>(null)

    /** The answer to a nickname check (checkNickname). */
    val checkResult = MutableSharedFlow<Any?>()

    /** Loads the category list and the user's category. */
    fun getWordCategory() {
        viewModelScope.launch(block = LoadCategoryListSuspend(this))
        viewModelScope.launch(block = LoadUserCategorySuspend(this))
    }

    /**
     * Saves the chosen word category (id 1, "초등 기초" and no icon when none is chosen), then opens
     * the course sheet, whose start button goes on.
     */
    fun saveCategory(
        categoryItem: WordCategoryItem?,
        context: Context,
        navController: NavController,
        sheetState: ModalBottomSheetState,
        scope: CoroutineScope,
    ) {
        val onDone = { scope.launch { sheetState.show() }; Unit }
        viewModelScope.launch {
            UpdateSettingSuspend(this@SettingViewModel, categoryItem?.getCategoryId() ?: 1, categoryItem?.getCategoryName() ?: "초등 기초", categoryItem?.getCategoryIcon() ?: "", onDone)()
        }
    }

    /** The cash page's history (balance, earnings by kind, expired, expiring and spent cash). */
    private val cashHistory = MutableStateFlow<CashHistory?>(null)

    /** The cash history the cash page shows. */
    fun getUserState(): StateFlow<CashHistory?> = cashHistory

    /** Loads the cash history with the stored access token; without a token nothing is asked. */
    suspend fun loadCashHistory(preferences: app.prefs.UserRepository) {
        val token = preferences.accessTokenFlow.first() ?: return
        runCatching { settingRepository.userService.fetchCashHistory(token) }
            .onSuccess { if (it.code == 20000) cashHistory.emit(it.data) }
            .onFailure {
                if (it is CancellationException) throw it
                Log.w("SettingViewModel", "Cash history request failed", it)
            }
    }

    /**
     * 사용자 정보 요청
     */
    @JvmName("loadUserInfo")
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

/**
 * Sends the lockscreen status ("on" or "off", with the reason or the time) to the server; the
 * answer is not used.
 */
private suspend fun UpdateProfileCoroutine(
    viewModel: SettingViewModel,
    accToken: String,
    status: String,
    reason: String?
) {
    viewModel.settingRepository.userService.setLockScreen(accToken, status, reason)
}
