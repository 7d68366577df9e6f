/*
 * Callback that navigates to the Coupon route, or does nothing when the controller is null.
 */
package app.shop.sheet

import androidx.navigation.NavController

/**
 * 쿠폰 화면으로 이동한다.
 */
class CouponNavAction(
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        navController?.navigate("Coupon")
    }
}
