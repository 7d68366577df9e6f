/*
 * Carries one integer cash amount read from the JSON cash key.
 */
package com.melsanix.data.cash

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class CashData(
    @SerializedName("cash")
    val cash: Int,
)
