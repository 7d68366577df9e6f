/*
 * Navigates to the BenefitPage route when invoked; a null controller makes it a no-op.
 */
package app.shop.sheet

import androidx.navigation.NavController

class BenefitNavigation(
    private val navController: NavController?
) : Function0<Unit> {
    override fun invoke() {
        navController?.navigate("BenefitPage")
    }
}
