/*
 * Sets launchSingleTop, so a destination already on top of the back stack is not pushed a second
 * time.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavOptionsBuilder

class NavOptionsSetup : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) { builder.launchSingleTop = true }
}
