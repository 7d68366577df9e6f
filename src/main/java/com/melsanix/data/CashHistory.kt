/*
 * Models a cash summary: current, due-to-expire, expired and used amounts plus a saving record;
 * cash defaults to 0, the other counts to null.
 */
package com.melsanix.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CashHistory(
    @SerializedName("cash")
    var cash: Int? = 0,

    @SerializedName("expire_due_cash")
    var expire_due_cash: Int? = null,

    @SerializedName("expired_cash")
    var expired_cash: Int? = null,

    @SerializedName("used_cash")
    var used_cash: Int? = null,

    @SerializedName("saving_cash")
    var saving_cash: SavingCash? = SavingCash(),
)
