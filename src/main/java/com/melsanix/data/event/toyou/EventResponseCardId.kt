package com.melsanix.data.event.toyou

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * Id defaults to null, so callers must handle a missing id.
 */
@Serializable
data class EventResponseCardId(
    @field:c_2("id") val id: Int? = null
) {
    companion object {
    }
}
