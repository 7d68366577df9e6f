/*
 * Serializable prize model with optional cash and optional string list.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = RoulettePrizeSerializer::class)
data class RoulettePrize (
     val cash: Int? = null,
     val list: List<String>? = null
)
