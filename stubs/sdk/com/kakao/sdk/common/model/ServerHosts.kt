// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-common) class of the same name, which is not served here.
package com.kakao.sdk.common.model

/**
 * The Kakao hosts the SDK talks to; the code only passes it on.
 */
open class ServerHosts
