/*
 * Serializable wrapper holding an optional mission list; absent means null.
 */
package app.missions.model

import kotlinx.serialization.Serializable

@Serializable
data class Missions(
    val missions: List<Mission>? = null
)
