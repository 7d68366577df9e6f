/*
 * Holds one shop goods record as parsed from JSON, with every field nullable and defaulting to
 * null, so a payload that omits any key still yields an object instead of failing. The class
 * carries annotations for both Gson and kotlinx.serialization, so either library can read or write
 * it. Because each property name is spelled exactly like its JSON key, both libraries map the same
 * keys.
 */
package com.melsanix.data.shop

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization ignores the Gson annotations and uses the property names, so renaming a
 * property without renaming its key would split the two mappings. Because every constructor
 * parameter has a default, Kotlin also generates a no-argument constructor; Gson can build the
 * object through it, and absent keys keep null. Some price fields are strings while the cash
 * prices are Int, so a String field needs parsing before arithmetic. As a data class, equality and
 * hashCode cover every field, and the var properties can be changed after parsing.
 */
@Serializable
data class ShopGoodsItem(
    @SerializedName("shop_giftshow_goods_idx")
    var shop_giftshow_goods_idx: Int? = null,
    @SerializedName("goods_code")
    var goods_code: String? = null,
    @SerializedName("goods_no")
    var goods_no: String? = null,
    @SerializedName("goods_name")
    var goods_name: String? = null,
    @SerializedName("brand_code")
    var brand_code: String? = null,
    @SerializedName("brand_name")
    var brand_name: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("content_add_desc")
    var content_add_desc: String? = null,
    @SerializedName("goodstype_nm")
    var goodstype_nm: String? = null,
    @SerializedName("goods_img_s")
    var goods_img_s: String? = null,
    @SerializedName("goods_img_b")
    var goods_img_b: String? = null,
    @SerializedName("goods_desc_img_web")
    var goods_desc_img_web: String? = null,
    @SerializedName("brand_icon_img")
    var brand_icon_img: String? = null,
    @SerializedName("mms_goods_img")
    var mms_goods_img: String? = null,
    @SerializedName("discount_price")
    var discount_price: String? = null,
    @SerializedName("real_price")
    var real_price: String? = null,
    @SerializedName("sale_price")
    var sale_price: String? = null,
    @SerializedName("srch_keyword")
    var srch_keyword: String? = null,
    @SerializedName("valid_prd_type_cd")
    var valid_prd_type_cd: String? = null,
    @SerializedName("limitday")
    var limitday: String? = null,
    @SerializedName("valid_prd_day")
    var valid_prd_day: String? = null,
    @SerializedName("end_date")
    var end_date: String? = null,
    @SerializedName("goods_com_id")
    var goods_com_id: String? = null,
    @SerializedName("goods_com_name")
    var goods_com_name: String? = null,
    @SerializedName("affiliate_id")
    var affiliate_id: String? = null,
    @SerializedName("affiliate")
    var affiliate: String? = null,
    @SerializedName("exh_gender_cd")
    var exh_gender_cd: String? = null,
    @SerializedName("exh_age_cd")
    var exh_age_cd: String? = null,
    @SerializedName("mms_reserve_flag")
    var mms_reserve_flag: String? = null,
    @SerializedName("goods_state_cd")
    var goods_state_cd: String? = null,
    @SerializedName("mms_barcd_create_yn")
    var mms_barcd_create_yn: String? = null,
    @SerializedName("rm_cnt_flag")
    var rm_cnt_flag: String? = null,
    @SerializedName("sale_date_flag_cd")
    var sale_date_flag_cd: String? = null,
    @SerializedName("goods_type_dtl_nm")
    var goods_type_dtl_nm: String? = null,
    @SerializedName("category1_seq")
    var category1_seq: String? = null,
    @SerializedName("sale_date_flag")
    var sale_date_flag: String? = null,
    @SerializedName("rm_id_buy_cnt_flag_cd")
    var rm_id_buy_cnt_flag_cd: String? = null,
    @SerializedName("cash_sale_price")
    var cash_sale_price: Int? = null,
    @SerializedName("cash_original_price")
    var cash_original_price: Int? = null,
    @SerializedName("cash_discount_price")
    var cash_discount_price: Int? = null,
    @SerializedName("cash_real_price")
    var cash_real_price: Int? = null,
    @SerializedName("admin_yn")
    var admin_yn: Int? = null,
    @SerializedName("admin_desc")
    var admin_desc: String? = null,
    @SerializedName("insert_dt")
    var insert_dt: String? = null,
    @SerializedName("update_dt")
    var update_dt: String? = null,
    @SerializedName("is_sale")
    var is_sale: Boolean? = null,
)
