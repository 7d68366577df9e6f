/*
 * Carries two optional integer cash amounts decoded from JSON, each left null when its key is
 * absent.
 */
package com.melsanix.data

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class TutorialCash(
    @SerializedName("welcome_cash")
    val welcome_cash: Int? = null,
    @SerializedName("friend_invite_cash")
    val friend_invite_cash: Int? = null
)
