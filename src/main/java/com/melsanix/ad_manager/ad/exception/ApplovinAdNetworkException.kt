/*
 * Exception subclass that carries no message, cause or extra fields.
 */
package com.melsanix.ad_manager.ad.exception

class ApplovinAdNetworkException : Exception()
