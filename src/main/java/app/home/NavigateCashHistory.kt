/*
 * Navigates to the CashHistory route, and does nothing when the controller is null.
 */
package app.home

import androidx.navigation.NavController

class NavigateCashHistory(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.navigate("CashHistory")
    }
}
