/*
 * A click action that opens the LockscreenBackgroundSetting route on a non-null controller.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavController

class NavigateToLockscreenSetting(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("LockscreenBackgroundSetting")
    }
}
