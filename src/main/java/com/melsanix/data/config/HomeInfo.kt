/*
 * Holds one user's account snapshot decoded with kotlinx.serialization: identity and profile
 * strings, cash with a money bag list, statistics, counters, and event and popup data held in
 * other serializable types. Every property except money_bag_list is nullable, and the *_dt values
 * stay raw strings, so callers must parse and null-check each value themselves.
 */
package com.melsanix.data.config

import com.melsanix.data.EventListItem
import com.melsanix.data.auth.MoneyBag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, birthyear, birthday and gender have no defaults, so a payload
 * missing any of them fails to decode, though an explicit null is accepted; gender has no
 * SerialName and is read from the key "gender". friend_cnt and alarm_cnt default to 0 rather than
 * null, and money_bag_list defaults to an empty list whose elements may still be null.
 */
@Serializable
data class HomeInfo (

    @SerialName("user_idx")
    var user_idx: Int?    =  null,
    @SerialName("user_level")
    var user_level: Int?  = null,
    @SerialName("referral_cd")
    var referral_cd: String?   = null,
    @SerialName("friend_cd")
    var friend_cd: String?   = null,
    @SerialName("unique_id")
    var unique_id: String?   = null,
    @SerialName("phone_number")
    var phone_number: String?   = null,
    @SerialName("sns_id")
    var sns_id: String?   = null,
    @SerialName("sns_type")
    var sns_type: String?   = null,
    @SerialName("email")
    var email: String?   = null,
    @SerialName("nickname")
    var nickname: String?   = null,
    @SerialName("profile_img")
    var profile_img: String?   = null,
    @SerialName("language")
    var language: String?   = null,
    @SerialName("agent")
    var agent: String?   = null,
    @SerialName("word_category_name")
    var word_category_name: String?   = null,
    @SerialName("word_category_display_name")
    var word_category_display_name: String?   = null,
    @SerialName("last_login_dt")
    var last_login_dt: String?   = null,
    @SerialName("last_quiz_dt")
    var last_quiz_dt: String?   = null,
    @SerialName("insert_dt")
    var insert_dt: String?   = null,
    @SerialName("update_dt")
    var update_dt: String?   = null,
    @SerialName("delete_dt")
    var delete_dt: String?   = null,
    @SerialName("cash")
    var cash: Int?   = null,
    @SerialName("money_bag_list")
    var money_bag_list: ArrayList<MoneyBag?> = arrayListOf(),
    @SerialName("statistics")
    var statistics: HomeStatistics? = null,
    @SerialName("friend_cnt")
    var friend_cnt: Int?   = 0,
    @SerialName("event_popup")
    var event_popup: EventData?   = null,
    @SerialName("alarm_cnt")
    var alarm_cnt: Int?   = 0,
    @SerialName("sign_route")
    var sign_route: String?   = null,
    @SerialName("popup_list")
    var popup_list: List<PopupListItem>? = null,
    @SerialName("event_list")
    val event_list: List<EventListItem>? = null,
    @SerialName("birthyear")
    val birthyear: String?,
    @SerialName("birthday")
    val birthday: String?,
    val gender: String?

)
