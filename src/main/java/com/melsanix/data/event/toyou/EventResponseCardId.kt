/*
 * Wraps one nullable integer id read from a JSON response.
 */
package com.melsanix.data.event.toyou

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class EventResponseCardId(
    @field:SerializedName("id") val id: Int? = null
) {
    companion object {
    }
}
