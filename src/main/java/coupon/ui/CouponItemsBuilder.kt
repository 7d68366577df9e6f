/*
 * Renders the coupon at a given index as a CouponItem, both kinds sharing the same view model:
 * kind 0 marks it used and navigates with CouponDetailNavAction, and any other kind marks it
 * unused and navigates with NavigateToCouponDetail.
 */
package coupon.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.melsanix.data.Coupon
import com.melsanix.voca.inapp.home.coupon.CouponViewModel

class CouponItemsBuilder(
    private val kind: Int,
    private val items: List<Coupon>,
    private val viewModel: CouponViewModel,
    private val navController: NavController,
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // The index must lie within items, or the lookup throws.
        val coupon = items[index]
        if (kind == 0) {
            CouponItem(
                coupon = coupon,
                onClick = CouponDetailNavAction(navController),
                used = true,
                viewModel = viewModel,
            )
        } else {
            CouponItem(
                coupon = coupon,
                onClick = NavigateToCouponDetail(navController),
                used = false,
                viewModel = viewModel,
            )
        }
    }
}
