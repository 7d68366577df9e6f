/*
 * No-argument callback that navigates to the "CouponDetail" route; a null controller makes it do
 * nothing.
 */
package coupon.ui

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

class CouponDetailNavAction(
    private val navController: NavController?
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navController?.navigate("CouponDetail")
    }
}
