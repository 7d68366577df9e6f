/*
 * Serializable generic envelope for list responses: result code, message, and a list of T items.
 */
package coupang

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melsanix.data.response.coupang.CoupangCommonListResponse")
data class CoupangCommonListResponse<T>(
    val rCode: String,
    val rMessage: String,
    val data: List<T>,
)
