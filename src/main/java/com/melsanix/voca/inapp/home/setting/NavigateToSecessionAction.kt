/*
 * Invoking navigates to "SecessionPage"; a null controller means nothing happens.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavController

class NavigateToSecessionAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() { navController?.navigate("SecessionPage") }
}
