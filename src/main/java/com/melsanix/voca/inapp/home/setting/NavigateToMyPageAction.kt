/*
 * Click action that navigates to the "MyPage" route; with a null controller, invoking it does
 * nothing.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavController

class NavigateToMyPageAction(private val navController: NavController?) : Function0<Unit> {
    override fun invoke() {
        navController?.navigate("MyPage")
    }
}
