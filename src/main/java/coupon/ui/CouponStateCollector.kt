/*
 * Hands every value of the repository's snsTypeFlow to a mode-0 TokenCollector built from the
 * coupon view model and four Compose states.
 */
package coupon.ui

import androidx.compose.runtime.State
import app.prefs.UserRepository
import com.melsanix.voca.inapp.home.coupon.CouponViewModel

class CouponStateCollector(
    private val host: UserRepository,
    private val couponModel: CouponViewModel,
    private val firstState: State<*>,
    private val secondState: State<*>,
    private val thirdState: State<*>,
    private val fourthState: State<*>
) {
    /**
     * Suspends while snsTypeFlow is collected, and one TokenCollector instance receives every
     * emission.
     */
    suspend operator fun invoke() {
        host.snsTypeFlow.collect(
            TokenCollector(
                host = host,
                viewModel = couponModel,
                firstState = firstState,
                secondState = secondState,
                thirdState = thirdState,
                fourthState = fourthState
            )
        )
    }
}
