/*
 * Exception with no message, kept by @Keep through code shrinking.
 */
package com.melsanix.data.response

import androidx.annotation.Keep

@Keep
class AccessTokenNotFoundException : Exception()
