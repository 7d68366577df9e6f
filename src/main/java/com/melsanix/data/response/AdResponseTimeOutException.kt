/*
 * Exception with no message or extra fields; only its type carries meaning.
 */
package com.melsanix.data.response

class AdResponseTimeOutException : Exception()
