/*
 * Wraps a Statistics object under the JSON key "statistics".
 */
package com.melsanix.data

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * An absent key yields an empty Statistics, not null.
 */
@Serializable
data class StatisticsTotal(
    @SerializedName("statistics")
    val statistics: Statistics? = Statistics()
)
