package com.melsanix.data.cash

import com.melsanix.data.auth.MoneyBag
import r6.c_2

/**
 * 두배 적립 이벤트
 */
data class BonusDoubleAccumulatePoint(
    @c_2("money_bag")
    val money_bag: MoneyBag,
)
