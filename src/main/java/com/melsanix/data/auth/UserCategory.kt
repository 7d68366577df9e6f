/*
 * Wraps a user's word category for JSON mapping.
 */
package com.melsanix.data.auth

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * When built without arguments, the field holds a new WordCategoryItem, not null.
 */
@Serializable
data class UserCategory(
    @SerializedName("user_word_category")
    var user_word_category: WordCategoryItem? = WordCategoryItem()
)
