/*
 * Clears the view model's cashCompleteVisible flag, then navigates to the CashHistory route;
 * navigation is skipped when navController is null.
 */
package app.home

import androidx.navigation.NavController
import com.melsanix.voca.inapp.home.home.HomeViewModel

/** Suspending-function body. */
class NavigateToCashHistory(
    private val viewModel: HomeViewModel,
    private val navController: NavController?,
) {
    suspend fun run() {
        viewModel.cashCompleteVisible.value = false
        navController?.navigate("CashHistory")
    }
}
