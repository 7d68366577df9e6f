/*
 * Serializable underline entry pairing text, word and meaning; all fields optional.
 */
package com.melsanix.data.study

import kotlinx.serialization.Serializable

@Serializable
data class WordUnderline(
    val underline_text:String?=null,
    val word:String?=null,
    val meaning:String?=null,
)
