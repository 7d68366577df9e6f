/*
 * Exception whose message includes the token, printing null when none is given.
 */
package com.melsanix.data.response

import androidx.annotation.Keep

@Keep
class UserInfoFailException(token: String?) : Exception("userInfo API fail. token:$token")
