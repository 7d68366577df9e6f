/*
 * Carries goods_total and a goods list of ShopGoodsItem; keys the JSON omits decode to 0 and an
 * empty list.
 */
package com.melsanix.data.shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopGoods(
    @SerialName("goods_total")
    val goods_total: Int = 0,
    @SerialName("goods")
    val goods: ArrayList<ShopGoodsItem> = arrayListOf()
)
