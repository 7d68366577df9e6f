/*
 * Serializable wrapper whose single non-null data field holds the tier config item.
 */
package app.ads.data

import kotlinx.serialization.Serializable

@Serializable
data class AdsTierConfig(
	val data: AdsTierConfigItem,
)
