/*
 * Holds a mission id, nullable ranker strings and a user count; RankerSerializer encodes it.
 */
package app.missions.model

import kotlinx.serialization.Serializable

@Serializable(with = RankerSerializer::class)
data class Ranker(
    val missionId: Int? = null,
    val rankers: List<String?>? = null,
    val users: Int? = null
)
