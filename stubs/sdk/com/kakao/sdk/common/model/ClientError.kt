// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-common) classes ClientError and ClientErrorCause, which are not served here.
package com.kakao.sdk.common.model

/**
 * An error the SDK raises on the client side, with its cause.
 */
class ClientError(reason: ClientErrorCause, msg: String) : RuntimeException("$reason: $msg")

/**
 * Why a client error was raised.
 */
enum class ClientErrorCause {
    IllegalState,
}
