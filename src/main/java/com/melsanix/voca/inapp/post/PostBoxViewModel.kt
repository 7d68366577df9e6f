/*
 * Backs the post box screen with a count flow, plus the access-token and lockscreen-disable flows
 * taken straight from their stores. ReceivedCardCountLoader gets this model and runs in
 * viewModelScope once at creation and again on each refreshPostBox call. PostBoxReceiveCount is
 * the serializable shape of a count response, read from the JSON key count.
 */
package com.melsanix.voca.inapp.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.data.RepoGateway
import kotlinx.serialization.Serializable
import io.ktor.client.HttpClient
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerialName
import app.user.HomeRepository

class PostBoxViewModel(
    val httpClient: HttpClient,
    val homeRepository: HomeRepository,
    val userInfoManager: UserRepository,
    val lockscreenOffTimeManager: LockscreenSettingsStore,
    private val getTotalCashUseCase: RepoGateway,
) : ViewModel() {
    /**
     * Reads 0 until a loader writes a count.
     */
    val receiveCount = MutableStateFlow(0)

    // Shares the same state object as receiveCount
    val badgeCount = receiveCount

    val userInfoFlow = userInfoManager.accessTokenFlow

    val lockscreenOffTimeFlow = lockscreenOffTimeManager.disableFlow

    init {
        // Loads once at creation, so a count appears without any call to refreshPostBox.
        viewModelScope.launch { ReceivedCardCountLoader(this@PostBoxViewModel)() }
    }

    /** Reloads the received-card count each time the post box is shown. */
    fun refreshPostBox() {
        viewModelScope.launch { ReceivedCardCountLoader(this@PostBoxViewModel)() }
    }


    @Serializable
    data class PostBoxReceiveCount(
        @SerialName("count") val count: Int,
    )
}
