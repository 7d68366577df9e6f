/*
 * Carries an optional error_message string, null when the key is absent; toString prints it under
 * its key name.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melsanix.data.auth.NicknameModify")
public data class NicknameModify(
  @SerialName("error_message")
  public val errorMessage: String? = null,
) {
  public override fun toString(): String = "NicknameModify(error_message=${this.errorMessage})"
}
