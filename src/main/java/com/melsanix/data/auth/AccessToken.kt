/*
 * Carries the fields of a sign-in result as a value object that both kotlinx.serialization and
 * Gson can map to and from JSON.
 */
package com.melsanix.data.auth

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, but skip_input_friend_code defaults to false rather than null.
 */
@Serializable
data class AccessToken(
    @SerializedName("user_idx")
    val user_idx: Int? = null,
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("sign_route")
    val sign_route: String? = null,
    @SerializedName("friend_code")
    val friend_code: String? = null,
    @SerializedName("skip_input_friend_code")
    val skip_input_friend_code: Boolean? = false
)
