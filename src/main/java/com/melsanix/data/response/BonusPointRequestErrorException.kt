package com.melsanix.data.response

/**
 * No message or cause is attached, so the type alone carries the failure.
 */
class BonusPointRequestErrorException : Exception()
