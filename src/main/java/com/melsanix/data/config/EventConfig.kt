/*
 * Holds the event settings: a click limit level and three image links.
 */
package com.melsanix.data.config

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The limit level starts at 0 rather than null, but an explicit JSON null still makes it null.
 */
@Serializable
data class EventConfig(
    @SerializedName("event_click_limit_level")
    var event_click_limit_level: Int? = 0,
    @SerializedName("event_image_link_banner")
    var event_image_link_banner: String? = null,
    @SerializedName("event_image_link_600_800")
    var event_image_link_600_800: String? = null,
    @SerializedName("event_image_link_main")
    var event_image_link_main: String? = null
)
