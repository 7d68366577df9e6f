/*
 * Click action that sends the given controller to the TTSSpeedSettingPage route.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavController

class NavigateToTtsSpeedLambda(
    @JvmField val controller: NavController
) : () -> Unit {
    override fun invoke() {
        controller.navigate("TTSSpeedSettingPage")
    }
}
