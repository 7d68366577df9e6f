/*
 * Sets launchSingleTop, so a route already on top is not added again.
 */
package com.melsanix.voca.inapp.benefit

import androidx.navigation.NavOptionsBuilder

object NavigateOptionsBuilderAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
