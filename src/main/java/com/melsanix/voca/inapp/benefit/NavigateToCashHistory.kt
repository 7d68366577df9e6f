/*
 * Navigates to "CashHistory" when invoked; with a null controller the click does nothing.
 */
package com.melsanix.voca.inapp.benefit

import androidx.navigation.NavController

class NavigateToCashHistory(private val navController: NavController?) : Function0<Unit> {
    override fun invoke() {
        navController?.navigate("CashHistory")
    }
}
