package com.melsanix.data.auth

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * Missing keys decode to defaults: null for every field, but false for skip_input_friend_code.
 */
@Serializable
data class AccessToken(
    @c_2("user_idx")
    val user_idx: Int? = null,
    @c_2("accessToken")
    val accessToken: String? = null,
    @c_2("sign_route")
    val sign_route: String? = null,
    @c_2("friend_code")
    val friend_code: String? = null,
    @c_2("skip_input_friend_code")
    val skip_input_friend_code: Boolean? = false
)
