/*
 * Exception with no message, marked @Keep so shrinking keeps its name.
 */
package com.melsanix.data.response

import androidx.annotation.Keep

@Keep
class AlreadyCachingDataException : Exception()
