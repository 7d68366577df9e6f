/*
 * Holds one mission's fields, each nullable and defaulting to null, and routes kotlinx
 * serialization through MissionSerializer instead of a plugin-generated serializer.
 */
package app.missions.model

import kotlinx.serialization.Serializable

@Serializable(with = MissionSerializer::class)
data class Mission(
  val id: Int? = null,
  val typeId: Int? = null,
  val hex: String? = null,
  val image: String? = null,
  val title: String? = null,
  val value: Int? = null,
  val order: Int? = null,
  var status: String? = null,
  val rankers: List<String?>? = null,
  val users: Int? = null,
  val userMissionId: Int? = null
) {
  companion object
}
