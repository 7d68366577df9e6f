package com.melsanix.voca.utils.tts.exception

/**
 * tts speech 실패
 */
class TTSSpeechException: Exception()
