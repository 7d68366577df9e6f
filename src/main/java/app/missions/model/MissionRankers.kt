/*
 * Wraps an optional list of Ranker values, serialized through MissionRankersSerializer.
 */
package app.missions.model

import kotlinx.serialization.Serializable

@Serializable(with = MissionRankersSerializer::class)
data class MissionRankers(
  val missions: List<Ranker>? = null
) {
  companion object
}
