/*
 * Wraps a nullable NavController as a route callback; with null, every call does nothing.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.navigation.NavController

fun navigateAction(navController: NavController?): (String) -> Unit = {
    navController?.navigate(it)
}
