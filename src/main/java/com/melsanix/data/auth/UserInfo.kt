package com.melsanix.data.auth

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * Every property has a default, so kotlinx.serialization accepts input with any key absent:
 * missing fields stay null, money_bag_list gets a new empty list per instance, and friend_cnt gets
 * 0. Date fields stay raw strings that nothing here parses or checks.
 */
@Serializable
data class UserInfo (
    @c_2("user_idx") var user_idx: Int? = null,
    @c_2("user_level") var user_level: Int? = null,
    @c_2("referral_cd") var referral_cd: String? = null,
    @c_2("friend_cd") var friend_cd: String? = null,
    @c_2("unique_id") var unique_id: String? = null,
    @c_2("phone_number") var phone_number: String? = null,
    @c_2("sns_id") var sns_id: String? = null,
    @c_2("sns_type") var sns_type: String? = null,
    @c_2("email") var email: String? = null,
    @c_2("nickname") var nickname: String? = null,
    @c_2("profile_img") var profile_img: String? = null,
    @c_2("language") var language: String? = null,
    @c_2("agent") var agent: String? = null,
    @c_2("word_category_name") var word_category_name: String? = null,
    @c_2("word_category_display_name") var word_category_display_name: String? = null,
    @c_2("last_login_dt") var last_login_dt: String? = null,
    @c_2("last_quiz_dt") var last_quiz_dt: String? = null,
    @c_2("insert_dt") var insert_dt: String? = null,
    @c_2("update_dt") var update_dt: String? = null,
    @c_2("delete_dt") var delete_dt: String? = null,
    @c_2("cash") var cash: Int? = null,
    @c_2("money_bag_list") var money_bag_list: ArrayList<MoneyBag> = arrayListOf(),
    @c_2("friend_cnt") var friend_cnt: Int = 0,
    @c_2("gender") var gender: String? = null,
    @c_2("birthyear") var birthyear: String? = null,
    @c_2("birthday") var birthday: String? = null,
)
