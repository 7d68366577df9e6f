package coupon.ui

import app.api.CouponApi
import com.melsanix.voca.inapp.home.coupon.CouponViewModel

class CouponLoader(
    private val viewModel: CouponViewModel,
    private val token: String,
    private val status: Int,
    private val page: Int,
    private val onLoaded: () -> Unit,
    private val refresh: Boolean,
) {
    suspend fun load() {
        val result = runCatching {
            (viewModel.couponRepository.target as CouponApi)
                .fetchCouponList(status, page, token)
        }
        // A failed fetch still runs onLoaded before returning, so the caller's loading state ends.
        if (result.isFailure) {
            onLoaded()
            return
        }
        val response = result.getOrThrow()
        onLoaded()

        // Null data or list stops here, after onLoaded has already run.
        val list = response.data?.getCouponList() ?: return
        // Status 0 feeds coupons and hasMore; any other status feeds pagedCoupons and hasMorePaged.
        if (status != 0) {
            if (refresh) {
                viewModel.pagedCoupons.emit(ArrayList(list))
            } else {
                val old = ArrayList(viewModel.pagedCoupons.value ?: emptyList())
                old.addAll(list)
                viewModel.pagedCoupons.emit(old)
            }
            // More pages are assumed only after a full page of 20.
            viewModel.hasMorePaged.emit(list.size == 20)
        } else {
            if (refresh) {
                viewModel.coupons.emit(ArrayList(list))
            } else {
                val old = ArrayList(viewModel.coupons.value ?: emptyList())
                old.addAll(list)
                viewModel.coupons.emit(old)
            }
            viewModel.hasMore.emit(list.size == 20)
        }
    }
}
