/*
 * Wraps one random_number value held as a String, which stays null when the key is absent.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melsanix.data.auth.PhoneAuthNumberSend")
public data class PhoneAuthNumberSend(
  @SerialName("random_number")
  public val randomNumber: String? = null,
) {
  public override fun toString(): String = "PhoneAuthNumberSend(random_number=${this.randomNumber})"
}
