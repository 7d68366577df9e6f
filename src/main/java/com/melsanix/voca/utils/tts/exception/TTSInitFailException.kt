package com.melsanix.voca.utils.tts.exception

/**
 * tts engine init 실패
 */
class TTSInitFailException: Exception()
