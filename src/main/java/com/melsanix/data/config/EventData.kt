package com.melsanix.data.config

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * A missing prize_item_cash becomes 0, but an explicit null stays null.
 */
@Serializable
data class EventData(
    @c_2("prize_item_url")
    private val prize_item_url: String? = null,
    @c_2("prize_item_name")
    private val prize_item_name: String? = null,
    @c_2("prize_item_cash")
    private val prize_item_cash: Int? = 0
)
