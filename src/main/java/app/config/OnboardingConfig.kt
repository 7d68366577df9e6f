/*
 * Data holder read and written by OnboardingConfigSerializer; roulettePrize has no default and is
 * the only required value, and toString prints each field under its snake_case serial name.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = OnboardingConfigSerializer::class)
data class OnboardingConfig(
    val userSignRoute: String? = null,
    val userFriendCd: String? = null,
    val friendInviteCash: Int? = null,
    val roulettePrize: RoulettePrize,
    val noFriendCd: Int? = null,
) {
    override fun toString(): String =
        "OnboardingConfig(user_sign_route=" + userSignRoute + ", user_friend_cd=" + userFriendCd +
            ", friend_invite_cash=" + friendInviteCash + ", roulette_prize=" + roulettePrize +
            ", no_friend_cd=" + noFriendCd + ")"
}
