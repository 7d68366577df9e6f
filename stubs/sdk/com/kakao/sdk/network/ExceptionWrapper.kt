// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-network) class of the same name, which is not served here.
package com.kakao.sdk.network

/**
 * Carries an error through the network layer; [origin] is the error it wraps.
 */
class ExceptionWrapper(val origin: Throwable) : RuntimeException(origin)
