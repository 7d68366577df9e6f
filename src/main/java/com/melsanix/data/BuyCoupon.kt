/*
 * Models a coupon purchase result: a transaction id, an error message and any first-purchase bonus
 * cash, which defaults to 0.
 */
package com.melsanix.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class BuyCoupon(
    @SerializedName("tr_id")
    var tr_id: String? = null,

    @SerializedName("error_message")
    var error_message: String? = null,

    @SerializedName("first_purchase_bonus_cash")
    var first_purchase_bonus_cash: Int? = 0,
)
