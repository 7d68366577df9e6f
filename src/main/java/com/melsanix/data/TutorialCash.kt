package com.melsanix.data

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * Both amounts are null when absent, which is distinct from zero.
 */
@Serializable
data class TutorialCash(
    @c_2("welcome_cash")
    val welcome_cash: Int? = null,
    @c_2("friend_invite_cash")
    val friend_invite_cash: Int? = null
)
