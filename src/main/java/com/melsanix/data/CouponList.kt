/*
 * Wraps a response's coupon_list array, starting as an empty list.
 */
package com.melsanix.data

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class CouponList(
    @field:SerializedName("coupon_list") private var coupon_list: ArrayList<Coupon> = arrayListOf(),
) {

    /**
     * Returns the live list, not a copy.
     */
    fun getCouponList() = coupon_list
}
