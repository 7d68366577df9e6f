package com.melsanix.data.config

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * All fields default to null, so an item may lack images or click data. Callers must check each
 * field before use.
 */
@Serializable
data class BannerItem(
    @c_2("item_name")
    val item_name: String? = null,
    @c_2("click_type")
    val click_type: String? = null,
    @c_2("click_data")
    val click_data: String? = null,
    @c_2("click_item_id")
    val click_item_id: Int? = null,
    @c_2("GA_data")
    val GA_data: String? = null,
    @c_2("image_link_banner")
    val image_link_banner: String? = null,
    @c_2("image_link_banner_600_800")
    val image_link_banner_600_800: String? = null
)
