/*
 * Describes one banner entry: its name, what a click does and carries, a target item id, GA_data
 * and two image links.
 */
package com.melsanix.data.config

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a partial JSON object still builds an instance.
 */
@Serializable
data class BannerItem(
    @SerializedName("item_name")
    val item_name: String? = null,
    @SerializedName("click_type")
    val click_type: String? = null,
    @SerializedName("click_data")
    val click_data: String? = null,
    @SerializedName("click_item_id")
    val click_item_id: Int? = null,
    @SerializedName("GA_data")
    val GA_data: String? = null,
    @SerializedName("image_link_banner")
    val image_link_banner: String? = null,
    @SerializedName("image_link_banner_600_800")
    val image_link_banner_600_800: String? = null
)
