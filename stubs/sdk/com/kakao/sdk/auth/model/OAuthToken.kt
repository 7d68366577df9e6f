// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-auth) class of the same name, which is not served here.
package com.kakao.sdk.auth.model

/**
 * The token a Kakao login hands back. The stand-in login sets both tokens to the same
 * "kakao-" value, which the backend stand-in accepts.
 */
class OAuthToken(
    val accessToken: String,
    val idToken: String?,
)
