package com.melsanix.voca.inapp.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutine.CoroutineLauncher
import app.data.RepoGateway
import kotlinx.serialization.Serializable
import network.HttpClient
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import states.mutableStateOf
import user.HomeRepository

class PostBoxViewModel(
    private val httpClient: HttpClient,
    private val homeRepository: HomeRepository,
    private val userInfoManager: UserRepository,
    val lockscreenOffTimeManager: LockscreenSettingsStore,
    private val getTotalCashUseCase: RepoGateway,
) : ViewModel() {
    val receiveCount = mutableStateOf(0)

    // Shares the same state object as receiveCount
    val badgeCount = receiveCount

    val userInfoFlow = userInfoManager.userStudyPushStateFlow

    val lockscreenOffTimeFlow = lockscreenOffTimeManager.disableFlow

    init {
        // Loading starts once, when the ViewModel is created, not each time the screen is shown.
        CoroutineLauncher.launch(viewModelScope, null, null, PostBoxLoadTask(this, null), 3)
    }


    @Serializable
    data class PostBoxReceiveCount(
        @r6.c_2("count") val count: Int,
    )
}
