/*
 * Holds a friend check flag and message read from friend_check and friend_message; either key may
 * be absent and then stays null.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melsanix.data.auth.FriendCheck")
public data class FriendCheck(
  @SerialName("friend_check")
  public val friendCheck: Boolean? = null,
  @SerialName("friend_message")
  public val friendMessage: String? = null,
) {
  public override fun toString(): String = "FriendCheck(friend_check=${this.friendCheck}, friend_message=${this.friendMessage})"
}
