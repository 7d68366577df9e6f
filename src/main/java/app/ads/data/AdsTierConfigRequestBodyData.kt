/*
 * Non-null request values; unlike the other data classes here, it is not marked Serializable.
 */
package app.ads.data

data class AdsTierConfigRequestBodyData(
	val userId: Int,
	val type: String,
	val placement: String,
	val timestamp: Long,
)
