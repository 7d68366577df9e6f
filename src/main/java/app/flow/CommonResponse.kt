/*
 * Serializable response envelope with an optional payload, a status code and an optional message.
 */
package app.flow

import kotlinx.serialization.Serializable

@Serializable
data class CommonResponse<T>(
    val data: T? = null,
    val code: Int,
    val message: String?,
)
