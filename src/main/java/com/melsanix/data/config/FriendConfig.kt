/*
 * Holds the friend-invite reward cash and three invite image links parsed from configuration data.
 * The backing fields stay private and mutable, while callers read them only through read-only
 * camelCase getters, so the stored keys and the public names can differ.
 */
package com.melsanix.data.config

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing cash key leaves 0 and missing image links leave
 * null.
 */
@Serializable
data class FriendConfig(
    @SerializedName("friend_invite_cash")
    private var friend_invite_cash: Int? =0,
    @SerializedName("friend_invite_image_link_banner")
    private var friend_invite_image_link_banner: String? = null,
    @SerializedName("friend_invite_image_link_600_800")
    private var friend_invite_image_link_600_800: String? = null,
    @SerializedName("friend_invite_image_link_main")
    private var friend_invite_image_link_main: String? = null
) {

    /**
     * Returns the stored value unchanged, so null still passes through if the data sets it
     * explicitly.
     */
    val friendInviteCash: Int?
        get() = friend_invite_cash

    val friendInviteImageLink600800: String?
        get() = friend_invite_image_link_600_800


    val friendInviteImageLinkBanner: String?
        get() = friend_invite_image_link_banner


    val friendInviteImageLinkMain: String?
        get() = friend_invite_image_link_main
}
