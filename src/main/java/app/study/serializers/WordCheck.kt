package app.study.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys may be absent and then stay null. missionCompleted is kept as a String.
 */
@Serializable
@SerialName("com.melsanix.data.study.WordCheck")
data class WordCheck(
    val message: String? = null,
    @SerialName("mission_completed")
    val missionCompleted: String? = null,
) {
    // Uses the serial field names rather than the property names
    override fun toString(): String =
        "WordCheck(message=$message, mission_completed=$missionCompleted)"
}
