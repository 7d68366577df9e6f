/*
 * Groups the friend and event settings with the banner list, each part optional.
 */
package com.melsanix.data.config

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Mutable fields start as null, so a missing key leaves that part null.
 */
@Serializable
data class BannerConfig(
    @SerializedName("friend_conf")
    var friend_conf: FriendConfig? = null,
    @SerializedName("event_conf")
    var event_conf: EventConfig? = null,
    @SerializedName("banner_list")
    var banner_list: List<BannerItem>? = null,
)
