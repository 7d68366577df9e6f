package com.melsanix.data

import kotlinx.serialization.Serializable
import r6.c_2

@Serializable
data class CouponList(
    @field:c_2("coupon_list") private var coupon_list: ArrayList<Coupon> = arrayListOf(),
) {

    fun getCouponList() = coupon_list
}
