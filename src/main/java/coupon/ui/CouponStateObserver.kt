/*
 * Collects userStudyPushState7Flow just as CouponRepositoryObserver does, but the
 * CouponCodeCollector receives 1 instead of 0; observe stays suspended while collection runs.
 */
package coupon.ui

import androidx.compose.runtime.MutableState
import app.prefs.UserRepository
import com.melsanix.voca.inapp.home.coupon.CouponViewModel

class CouponStateObserver(
    private val repository: UserRepository,
    private val viewModel: CouponViewModel,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val emptyState: MutableState<Any?>,
) {
    suspend fun observe() {
        repository.userStudyPushState7Flow.collect(CouponCodeCollector(viewModel, loadingState, errorState, emptyState, 1))
    }
}
