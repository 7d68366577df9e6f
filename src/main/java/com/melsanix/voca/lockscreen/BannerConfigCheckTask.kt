package com.melsanix.voca.lockscreen

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import app.home.alarm.BannerLoadCoroutine
import app.prefs.CashPreferences
import com.melsanix.data.config.BannerConfig
import com.melsanix.voca.inapp.home.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lockscreen “check” task.
 *
 * Reloads the home banner config if it is currently null.
 *
 * @property homeModel Used to reload the banner config via [BannerLoadCoroutine].
 * @property bannerConfig Current nullable banner config from [HomeViewModel].
 * @property coroutineScope Scope handed to the reload callback.
 * @property cashPreferences Cash store handed to the reload callback.
 */
class BannerConfigCheckTask(
    private val homeModel: HomeViewModel,
    private val bannerConfig: State<BannerConfig?>,
    private val coroutineScope: CoroutineScope,
    private val cashPreferences: CashPreferences,
) {

    /**
     * Launches banner reload coroutine only when config is missing.
     */
    fun run() {
        // This checks only the current value, so every call made while the config is still null
        // starts another reload.
        if (bannerConfig.value == null) {
            val handler: (BannerConfig) -> Any? = { config -> coroutineScope.launch { cashPreferences.updateCash(config.friend_conf?.friendInviteCash ?: 0) } }
            // The reload runs in homeModel's viewModelScope, not in coroutineScope. It outlives
            // the caller, and run returns without waiting for it.
            homeModel.viewModelScope.launch(
                block = { BannerLoadCoroutine(homeModel, handler) }
            )
        }
    }
}
