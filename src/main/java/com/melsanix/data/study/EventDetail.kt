/*
 * Decodes name, status and ticket_cnt; the two strings default to null, but ticket_cnt defaults to
 * 0 when the key is missing.
 */
package com.melsanix.data.study

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventDetail(
    @SerialName("name")
    var name: String? = null,
    @SerialName("status")
    var status: String? = null,
    @SerialName("ticket_cnt")
    var ticket_cnt: Int = 0
)
