package com.melsanix.data.cash

import com.melsanix.data.auth.MoneyBag
import com.google.gson.annotations.SerializedName

/**
 * 두배 적립 이벤트
 */
data class BonusDoubleAccumulatePoint(
    @SerializedName("money_bag")
    val money_bag: MoneyBag,
)
