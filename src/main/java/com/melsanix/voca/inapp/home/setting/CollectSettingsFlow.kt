/*
 * Subscribes to the user repository's access-token flow and hands each emitted value to a
 * TokenCollector built from the settings view model, scope, lockscreen settings store, context,
 * repository and navigation controller.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.navigation.NavController
import coupon.ui.TokenCollector
import kotlinx.coroutines.CoroutineScope
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository

class CollectSettingsFlow(
    private val repository: UserRepository,
    private val settingViewModel: SettingViewModel,
    private val scope: CoroutineScope,
    private val settingsData: LockscreenSettingsStore,
    private val context: Context,
    private val navController: NavController?
) {
    /**
     * Suspends for as long as the flow keeps emitting. navController must be non-null by the time
     * this runs, because the !! throws a NullPointerException otherwise.
     */
    suspend fun collect() =
        repository.accessTokenFlow.collect(
            TokenCollector(
                settingViewModel,
                scope,
                settingsData,
                context,
                repository,
                navController!!
            )
        )
}
