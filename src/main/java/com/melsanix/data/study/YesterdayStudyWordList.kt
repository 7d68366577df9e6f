/*
 * Serializable count and item list; count is required, list defaults empty.
 */
package com.melsanix.data.study

import kotlinx.serialization.Serializable

@Serializable
data class YesterdayStudyWordList(
    val yesterday_word_cnt:Int,
    val yesterday_word_list: ArrayList<StudyWordItem> = arrayListOf()
)
