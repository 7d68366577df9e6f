/*
 * Starts coupon collection only when the enabled state holds true, by collecting the repository's
 * access-token flow with a kind-0 CouponFlowCollector that requests coupons for each non-null
 * emitted token.
 */
package coupon.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melsanix.voca.inapp.home.coupon.CouponViewModel
import app.prefs.PurchaseStateStore
import app.prefs.UserRepository

class CouponCollectAction(
    private val repository: UserRepository,
    private val isEnabled: State<Boolean?>,
    private val model: CouponViewModel,
    private val handler: PurchaseStateStore,
    private val loading: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val results: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // A null or false enabled value skips collection entirely, so no collector is created.
        if (isEnabled.value == true) {
            repository.accessTokenFlow.collect(
                CouponFlowCollector(0, model, handler, loading, error, results)
            )
        }
    }
}
