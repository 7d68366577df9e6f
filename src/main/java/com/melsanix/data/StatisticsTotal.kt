package com.melsanix.data

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * A missing key yields an all-null Statistics rather than null.
 */
@Serializable
data class StatisticsTotal(
    @c_2("statistics")
    val statistics: Statistics? = Statistics()
)
