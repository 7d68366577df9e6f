package com.melsanix.voca.inapp.home.coupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coupon.ui.CouponLoader
import app.dispatch.CallbackAdapter as CouponRepository
import com.melsanix.data.Coupon as CouponModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CouponViewModel(
    val couponRepository: CouponRepository
) : ViewModel() {

    val coupons = MutableStateFlow(ArrayList<CouponModel>())
    val expiredCoupons = MutableStateFlow(ArrayList<CouponModel>())

    /** The coupons of the pages after the first, and whether a full page says more may follow. */
    val pagedCoupons = MutableStateFlow(ArrayList<CouponModel>())
    val hasMore = MutableStateFlow(false)
    val hasMorePaged = MutableStateFlow(false)

    /** The coupon picked in the list, shown by the coupon detail screen. */
    val coupon = MutableStateFlow<CouponModel?>(null)

    val errorMessage = MutableStateFlow<String?>(null)
    /**
     * Both flags start true, so the first frame shows a loading state before any request has run.
     */
    val isLoading = MutableStateFlow(true)
    val isRefreshing = MutableStateFlow(true)

    fun requestCoupons(
        token: String,
        status: Int,
        page: Int,
        isRefresh: Boolean,
        onSuccess: () -> Unit
    )  {
        // This runs in viewModelScope, so if the ViewModel is cleared mid-request, onSuccess may
        // never be called.
        viewModelScope.launch {
            CouponLoader(viewModel = this@CouponViewModel, token = token,
                status = status,
                page = page, onLoaded = onSuccess, refresh = isRefresh).load()
        }
    }

    /** The used coupons (status 1): the pages [pagedCoupons] holds. */
    val usedCoupons get() = pagedCoupons

    /** The page count known so far: one past the last loaded page while that page was full. */
    val couponTotalPage = MutableStateFlow(0)
    val usedCouponTotalPage = MutableStateFlow(0)

    /** Loads [page] of the usable coupons (page 1 replaces the list); true while more may follow. */
    suspend fun getCoupons(token: String, page: Int): Boolean {
        CouponLoader(this, token, 0, page, {}, page == 1).load()
        couponTotalPage.emit(if (hasMore.value) page + 1 else page)
        return hasMore.value
    }

    /** Loads [page] of the used coupons (page 1 replaces the list); true while more may follow. */
    suspend fun getUsedCoupons(token: String, page: Int): Boolean {
        CouponLoader(this, token, 1, page, {}, page == 1).load()
        usedCouponTotalPage.emit(if (hasMorePaged.value) page + 1 else page)
        return hasMorePaged.value
    }

    /** Picks [item] for the coupon detail screen, which shows its pin as a barcode. */
    fun useCoupon(item: CouponModel) {
        coupon.value = item
    }
}
