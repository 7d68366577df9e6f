/*
 * Describes one shop brand as read from JSON. Every field is a nullable, mutable property that
 * defaults to null, so a key missing from the payload leaves null and callers must check before
 * use. Only the index is an Int; sequence values and sort arrive as strings.
 */
package com.melsanix.data.shop

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ShopBrandsItem(
	@SerializedName("shop_giftshow_brand_idx")
	var shop_giftshow_brand_idx: Int? = null,
	@SerializedName("brand_seq")
	var brand_seq: String? = null,
	@SerializedName("brand_code")
	var brand_code: String? = null,
	@SerializedName("brand_name")
	var brand_name: String? = null,
	@SerializedName("brand_banner_img")
	var brand_banner_img: String? = null,
	@SerializedName("brand_icon_img")
	var brand_icon_img: String? = null,
	@SerializedName("mms_thum_img")
	var mms_thum_img: String? = null,
	@SerializedName("content")
	var content: String? = null,
	@SerializedName("category1_seq")
	var category1_seq: String? = null,
	@SerializedName("category2_seq")
	var category2_seq: String? = null,
	@SerializedName("category1_name")
	var category1_name: String? = null,
	@SerializedName("category2_name")
	var category2_name: String? = null,
	@SerializedName("sort")
	var sort: String? = null
)
