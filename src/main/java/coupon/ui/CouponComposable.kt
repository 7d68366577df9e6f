/*
 * Renders one of two composables chosen by kind: 0 casts subject and extra to a Coupon and a
 * CouponViewModel for CouponItem, and any other kind casts them to a String and a Modifier for
 * RadioOption.
 */
package coupon.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melsanix.data.Coupon
import com.melsanix.voca.inapp.home.coupon.CouponViewModel
import com.melsanix.voca.inapp.home.setting.RadioOption

class CouponComposable(
    private val kind: Int,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val subject: Any,
    private val extra: Any,
) {
    @Composable
    fun render() {
        if (kind == 0) {
            CouponItem(subject as Coupon, onClick, enabled, extra as CouponViewModel)
        } else {
            RadioOption(enabled, subject as String, extra as Modifier, onClick)
        }
    }
}
