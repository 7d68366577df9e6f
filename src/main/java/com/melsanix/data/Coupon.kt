/*
 * Holds one coupon record read from JSON. The @field:SerializedName annotations tie each private
 * backing field to its snake_case key for Gson, and kotlinx Serializable uses the identical
 * property names. Every field is nullable and defaults to null, so an absent key leaves null
 * rather than failing. Only six values get public getters; the rest stay internal to the object.
 */
package com.melsanix.data

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class Coupon(
    @field:SerializedName("shop_coupon_log_idx") private var shop_coupon_log_idx: Int? = null,
    @field:SerializedName("goods_idx") private var goods_idx: Int? = null,
    @field:SerializedName("tr_id") private var tr_id: String? = null,
    @field:SerializedName("order_no") private var order_no: String? = null,
    @field:SerializedName("pin_no") private var pin_no: String? = null,
    @field:SerializedName("coupon_img_url") private var coupon_img_url: String? = null,
    @field:SerializedName("valid_prd_end_dt") private var valid_prd_end_dt: String? = null,
    @field:SerializedName("valid_end_dt") private var valid_end_dt: String? = null,
    @field:SerializedName("pin_status_cd") private var pin_status_cd: String? = null,
    @field:SerializedName("pin_status_nm") private var pin_status_nm: String? = null,
    @field:SerializedName("correc_dtm") private var correc_dtm: String? = null,
    @field:SerializedName("goods_code") private var goods_code: String? = null,
    @field:SerializedName("goods_name") private var goods_name: String? = null,
    @field:SerializedName("brand_name") private var brand_name: String? = null,
    @field:SerializedName("content") private var content: String? = null,
    @field:SerializedName("brand_icon_img") private var brand_icon_img: String? = null,
    @field:SerializedName("goods_img_s") private var goods_img_s: String? = null,
    @field:SerializedName("goods_img_b") private var goods_img_b: String? = null
) {

    /**
     * Getters return the stored values unchanged and possibly null; dates such as valid_end_dt
     * stay raw strings, so callers parse and null-check them.
     */
    fun getPinNo() = pin_no
    fun getValidEndDt() = valid_end_dt
    fun getGoodsName() = goods_name
    fun getContent() = content
    fun getBrandName() = brand_name
    fun getGoodsImgB() = goods_img_b
}
