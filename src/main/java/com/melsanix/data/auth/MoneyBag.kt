package com.melsanix.data.auth

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * All fields are mutable and nullable; absent keys leave them null.
 */
@Serializable
data class MoneyBag(
    @c_2("cash")
    var cash: Int? = null,
    @c_2("cash_type")
    var cash_type: String? = null,
    @c_2("type_value")
    var type_value: String? = null
)
