/*
 * Clears the settings view model's user state by emitting null, then pops one back-stack entry, so
 * the state is reset before the screen is left.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavController

class ResetAndPopBack(
    private val settingViewModel: SettingViewModel,
    private val navController: NavController?
) {
    suspend fun run() {
        settingViewModel.userState.emit(null)
        navController?.popBackStack()
    }
}
