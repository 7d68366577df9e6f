package com.melsanix.data.response

/**
 * A failed bonus point request, reported with the request's index and, for server failures, its
 * code and message.
 */
class BonusPointRequestErrorException(message: String? = null) : Exception(message)
