package com.melsanix.data.auth

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * An absent key yields a new WordCategoryItem rather than null.
 */
@Serializable
data class UserCategory(
    @c_2("user_word_category")
    var user_word_category: WordCategoryItem? = WordCategoryItem()
)
