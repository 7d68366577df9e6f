// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-common) classes ApiError, ApiErrorCause and ApiErrorResponse, which are not served here.
package com.kakao.sdk.common.model

/**
 * An error answer of a Kakao API: the HTTP status, its cause and the parsed body.
 */
class ApiError(
    statusCode: Int,
    reason: ApiErrorCause,
    response: ApiErrorResponse,
) : RuntimeException("$statusCode $reason: ${response.msg}")

/**
 * The cause of an API error, read from the error code of its body.
 */
enum class ApiErrorCause {
    Unknown,
}

/**
 * The body of an API error answer, as Gson reads it.
 */
class ApiErrorResponse(
    val code: Int,
    val msg: String,
)
