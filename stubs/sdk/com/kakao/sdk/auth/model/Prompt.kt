// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-auth) enum of the same name, which is not served here.
package com.kakao.sdk.auth.model

import com.google.gson.annotations.SerializedName

/**
 * A login prompt; each constant carries the name it goes by on the wire.
 */
enum class Prompt {
    @SerializedName("login")
    LOGIN,
}
