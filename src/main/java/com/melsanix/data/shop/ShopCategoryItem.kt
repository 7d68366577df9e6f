/*
 * Holds one shop category decoded by kotlinx.serialization; every field is nullable and defaults
 * to null, so keys missing from the JSON still decode.
 */
package com.melsanix.data.shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopCategoryItem(
    @SerialName("shop_giftshow_category_idx")
    var shop_giftshow_category_idx: Int? = null,
    @SerialName("shop_category_name_display")
    var shop_category_name_display: String? = null,
    @SerialName("shop_category_seq")
    var shop_category_seq: Int? = null
)
