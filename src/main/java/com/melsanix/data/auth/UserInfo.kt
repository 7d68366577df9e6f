/*
 * Holds one user's account record as exchanged in JSON: identity and social-login details, contact
 * and profile fields, language and word-category settings, timestamps kept as raw strings, cash,
 * money bags and friend count. Every property is a mutable var with a default, so an instance can
 * be created empty and filled in field by field.
 */
package com.melsanix.data.auth

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class UserInfo (
    @SerializedName("user_idx") var user_idx: Int? = null,
    @SerializedName("user_level") var user_level: Int? = null,
    @SerializedName("referral_cd") var referral_cd: String? = null,
    @SerializedName("friend_cd") var friend_cd: String? = null,
    @SerializedName("unique_id") var unique_id: String? = null,
    @SerializedName("phone_number") var phone_number: String? = null,
    @SerializedName("sns_id") var sns_id: String? = null,
    @SerializedName("sns_type") var sns_type: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("profile_img") var profile_img: String? = null,
    @SerializedName("language") var language: String? = null,
    @SerializedName("agent") var agent: String? = null,
    @SerializedName("word_category_name") var word_category_name: String? = null,
    @SerializedName("word_category_display_name") var word_category_display_name: String? = null,
    @SerializedName("last_login_dt") var last_login_dt: String? = null,
    @SerializedName("last_quiz_dt") var last_quiz_dt: String? = null,
    @SerializedName("insert_dt") var insert_dt: String? = null,
    @SerializedName("update_dt") var update_dt: String? = null,
    @SerializedName("delete_dt") var delete_dt: String? = null,
    @SerializedName("cash") var cash: Int? = null,
    @SerializedName("money_bag_list") var money_bag_list: ArrayList<MoneyBag> = arrayListOf(),
    @SerializedName("friend_cnt") var friend_cnt: Int = 0,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("birthyear") var birthyear: String? = null,
    @SerializedName("birthday") var birthday: String? = null,
)
