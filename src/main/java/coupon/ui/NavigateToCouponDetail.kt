/*
 * A callable that navigates to the "CouponDetail" route, or does nothing without a controller.
 */
package coupon.ui

import androidx.navigation.NavController

class NavigateToCouponDetail(
    private val navController: NavController?,
) : Function0<Unit> {
    override fun invoke() {
        navController?.navigate("CouponDetail")
    }
}
