package com.melsanix.data.config

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * event_click_limit_level defaults to 0, but because it is nullable it may still hold null.
 */
@Serializable
data class EventConfig(
    @c_2("event_click_limit_level")
    var event_click_limit_level: Int? = 0,
    @c_2("event_image_link_banner")
    var event_image_link_banner: String? = null,
    @c_2("event_image_link_600_800")
    var event_image_link_600_800: String? = null,
    @c_2("event_image_link_main")
    var event_image_link_main: String? = null
)
