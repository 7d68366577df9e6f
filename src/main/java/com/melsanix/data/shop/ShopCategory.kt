/*
 * Wraps the category list, which starts empty when category is absent from JSON.
 */
package com.melsanix.data.shop

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ShopCategory(
	@SerializedName("category")
	val category: ArrayList<ShopCategoryItem> = ArrayList()
)
