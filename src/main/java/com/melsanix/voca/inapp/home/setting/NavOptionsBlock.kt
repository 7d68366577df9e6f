/*
 * Navigation options that set launchSingleTop, so navigating to the destination already on top
 * adds no second copy.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavOptionsBuilder

object NavOptionsBlock : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
