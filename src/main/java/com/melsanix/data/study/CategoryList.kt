/*
 * Decodes two WordCategory lists, one from word_category_list and one from course_list; both hold
 * the same element type and default to empty lists when absent.
 */
package com.melsanix.data.study

import com.melsanix.data.auth.WordCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryList(
    @SerialName("word_category_list")
    var word_category_list: ArrayList<WordCategory> = arrayListOf(),
    @SerialName("course_list")
    var course_list: ArrayList<WordCategory> = arrayListOf()
)
