/*
 * Collects the repository's userStudyPushState7Flow with a CouponCodeCollector that holds the view
 * model, the loading, error and empty states, and the value 0; observe stays suspended while
 * collection runs.
 */
package coupon.ui

import androidx.compose.runtime.MutableState
import app.prefs.UserRepository
import com.melsanix.voca.inapp.home.coupon.CouponViewModel

class CouponRepositoryObserver(
    private val repository: UserRepository,
    private val viewModel: CouponViewModel,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val emptyState: MutableState<Any?>,
) {
    suspend fun observe() {
        repository.userStudyPushState7Flow.collect(CouponCodeCollector(viewModel, loadingState, errorState, emptyState, 0))
    }
}
