/*
 * Pairs a single money bag with a click threshold, as decoded from JSON.
 */
package com.melsanix.data

import com.google.gson.annotations.SerializedName
import com.melsanix.data.auth.MoneyBag
import kotlinx.serialization.Serializable

/**
 * Both fields are mutable and stay null until set or decoded.
 */
@Serializable
data class MoneyBagItem (
    @SerializedName("money_bag") var money_bag: MoneyBag? = null,
    @SerializedName("click_threshold") var click_threshold : Int? = null
)
