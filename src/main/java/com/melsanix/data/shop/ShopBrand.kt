/*
 * Wraps the brand list, which starts empty when brands is absent from JSON.
 */
package com.melsanix.data.shop

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ShopBrand(
	@SerializedName("brands")
	val brands: ArrayList<ShopBrandsItem> = ArrayList()
)
