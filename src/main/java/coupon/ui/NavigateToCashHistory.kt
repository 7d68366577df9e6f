/*
 * Navigates to the "CashHistory" route; does nothing when the controller is null.
 */
package coupon.ui

import androidx.navigation.NavController

class NavigateToCashHistory(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.navigate("CashHistory")
    }
}
