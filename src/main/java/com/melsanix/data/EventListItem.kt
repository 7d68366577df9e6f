/*
 * Models one event entry decoded from JSON.
 */
package com.melsanix.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON simply stay null.
 */
@Serializable
data class EventListItem (
    @SerializedName("name") val name: String? = null,
    @SerializedName("item_cnt") val item_cnt : Int? = null,
    @SerializedName("theme") val theme: String? = null,
)
