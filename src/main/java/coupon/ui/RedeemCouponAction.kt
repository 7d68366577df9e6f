/*
 * Emits the coupon into the view model's coupon flow, then runs onDone once emit has returned.
 */
package coupon.ui

import com.melsanix.data.Coupon
import com.melsanix.voca.inapp.home.coupon.CouponViewModel

class RedeemCouponAction(
    private val model: CouponViewModel,
    private val coupon: Coupon,
    private val onDone: () -> Unit,
) {
    suspend operator fun invoke() {
        model.coupon.emit(coupon)
        onDone()
    }
}
