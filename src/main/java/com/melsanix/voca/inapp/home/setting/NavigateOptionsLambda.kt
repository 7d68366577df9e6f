/*
 * A navigation options callback that sets launchSingleTop, so the top destination is not stacked
 * twice.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavOptionsBuilder

object NavigateOptionsLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
