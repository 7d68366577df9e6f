package com.melsanix.data

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * Every property defaults to null, so a payload missing any key still builds a Coupon, and each
 * getter below can return null.
 */
@Serializable
data class Coupon(
    @field:c_2("shop_coupon_log_idx") private var shop_coupon_log_idx: Int? = null,
    @field:c_2("goods_idx") private var goods_idx: Int? = null,
    @field:c_2("tr_id") private var tr_id: String? = null,
    @field:c_2("order_no") private var order_no: String? = null,
    @field:c_2("pin_no") private var pin_no: String? = null,
    @field:c_2("coupon_img_url") private var coupon_img_url: String? = null,
    @field:c_2("valid_prd_end_dt") private var valid_prd_end_dt: String? = null,
    @field:c_2("valid_end_dt") private var valid_end_dt: String? = null,
    @field:c_2("pin_status_cd") private var pin_status_cd: String? = null,
    @field:c_2("pin_status_nm") private var pin_status_nm: String? = null,
    @field:c_2("correc_dtm") private var correc_dtm: String? = null,
    @field:c_2("goods_code") private var goods_code: String? = null,
    @field:c_2("goods_name") private var goods_name: String? = null,
    @field:c_2("brand_name") private var brand_name: String? = null,
    @field:c_2("content") private var content: String? = null,
    @field:c_2("brand_icon_img") private var brand_icon_img: String? = null,
    @field:c_2("goods_img_s") private var goods_img_s: String? = null,
    @field:c_2("goods_img_b") private var goods_img_b: String? = null
) {

    /**
     * Only these six values are readable outside the class; the other fields are still stored and
     * still count in equals, hashCode and toString.
     */
    fun getPinNo() = pin_no
    fun getValidEndDt() = valid_end_dt
    fun getGoodsName() = goods_name
    fun getContent() = content
    fun getBrandName() = brand_name
    fun getGoodsImgB() = goods_img_b
}
