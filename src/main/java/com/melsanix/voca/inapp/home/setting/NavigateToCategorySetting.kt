/*
 * Callback that navigates to the StudyCategorySetting route; with a null controller, invoking it
 * does nothing.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavController

class NavigateToCategorySetting(private val navController: NavController?) :
    () -> Unit {

    override  fun invoke() {
        navController?.navigate("StudyCategorySetting")
    }
}
