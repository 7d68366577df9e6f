/*
 * Holds an auth flag and the auth_idx integer, each null when its key is missing; toString shows
 * the serial key names.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melsanix.data.auth.PhoneAuthNumberCheck")
public data class PhoneAuthNumberCheck(
  public val auth: Boolean? = null,
  @SerialName("auth_idx")
  public val authIdx: Int? = null,
) {
  public override fun toString(): String = "PhoneAuthNumberCheck(auth=${this.auth}, auth_idx=${this.authIdx})"
}
