/*
 * Wraps one nullable Word, read from the JSON key word.
 */
package com.melsanix.data.study

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class WordItem(
    @SerializedName("word") var word: Word? = null
)
