package com.melsanix.data.config

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * Every field may be null, so callers must handle absent configs or an absent banner list.
 */
@Serializable
data class BannerConfig(
    @c_2("friend_conf")
    var friend_conf: FriendConfig? = null,
    @c_2("event_conf")
    var event_conf: EventConfig? = null,
    @c_2("banner_list")
    var banner_list: List<BannerItem>? = null,
)
