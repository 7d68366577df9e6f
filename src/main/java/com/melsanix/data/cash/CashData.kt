package com.melsanix.data.cash

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * Unlike the config classes, cash has no default, so decoding fails when it is absent.
 */
@Serializable
data class CashData(
    @c_2("cash")
    val cash: Int,
)
