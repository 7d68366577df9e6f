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
        page: Int,
        size: Int,
        isRefresh: Boolean,
        onSuccess: () -> Unit
    )  {
        // This runs in viewModelScope, so if the ViewModel is cleared mid-request, onSuccess may
        // never be called.
        viewModelScope.launch {
            CouponLoader(viewModel = this@CouponViewModel, category = token,
                page = page,
                pageSize = size, onLoaded = onSuccess, refresh = isRefresh).load()
        }
    }
}
