/*
 * Serializable sentence record; every field defaults to null, so missing keys still decode.
 */
package com.melsanix.data.study

import kotlinx.serialization.Serializable

@Serializable
data class WordSentence(
    var sentence_idx:Int?=null,
    var sentence:String?=null,
    var sentence_kr:String?=null,
    var sources:String?=null,
    var tts:String?=null,
)
