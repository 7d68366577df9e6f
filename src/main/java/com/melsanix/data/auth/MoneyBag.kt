/*
 * Describes an amount of cash and its type as a mutable, JSON-mappable object.
 */
package com.melsanix.data.auth

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The fields are var, so holders can change them in place.
 */
@Serializable
data class MoneyBag(
    @SerializedName("cash")
    var cash: Int? = null,
    @SerializedName("cash_type")
    var cash_type: String? = null,
    @SerializedName("type_value")
    var type_value: String? = null
)
