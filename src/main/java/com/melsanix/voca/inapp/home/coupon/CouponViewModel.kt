package com.melsanix.voca.inapp.home.coupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coupon.ui.CouponLoader
import data.CouponRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CouponViewModel(
    val couponRepository: CouponRepository
) : ViewModel() {

    val coupons = MutableStateFlow(ArrayList<CouponModel>())
    val expiredCoupons = MutableStateFlow(ArrayList<CouponModel>())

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
            CouponLoader(viewModel = this@CouponViewModel, token = token,
                page = page,
                size = size, onSuccess = onSuccess, isRefresh = isRefresh)
        }
    }
}
