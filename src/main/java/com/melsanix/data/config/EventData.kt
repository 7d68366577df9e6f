/*
 * Holds an event prize's image URL, name and cash amount, all optional and read from matching
 * snake_case keys.
 */
package com.melsanix.data.config

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The prize cash defaults to 0 while the URL and name default to null.
 */
@Serializable
data class EventData(
    @SerializedName("prize_item_url")
    private val prize_item_url: String? = null,
    @SerializedName("prize_item_name")
    private val prize_item_name: String? = null,
    @SerializedName("prize_item_cash")
    private val prize_item_cash: Int? = 0
)
