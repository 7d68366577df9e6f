/*
 * Holds one category entry inside a WordCategory list: its name, description, icon, word count,
 * theme name and image. Gson fills the private fields by the @SerializedName keys, and the getters
 * and the single setter expose them. equals, hashCode and toString all walk the seven fields in
 * the same order, so two items are equal only when every field matches.
 */
package com.melsanix.data.auth

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
class WordCategoryItem(
    @SerializedName("category_id")
    private var category_id: Int? = null,
    @SerializedName("category_name")
    private var category_name: String? = null,
    @SerializedName("category_desc")
    private var category_desc: String? = null,
    @SerializedName("category_icon")
    private var category_icon: String? = null,
    @SerializedName("category_word_cnt")
    private var category_word_cnt: Int? = null,
    @SerializedName("themes_name")
    private var themes_name: String? = null,
    @SerializedName("category_image")
    private val category_image: String? = null,
){
    fun getCategoryId(): Int? {
        return category_id
    }
    fun getCategoryName(): String? {
        return category_name
    }

    fun getCategoryDesc(): String? {
        return category_desc
    }
    fun getCategoryIcon(): String? {
        return category_icon
    }

    /**
     * The icon takes part in equals and hashCode, so an item changed here no longer equals an
     * otherwise identical unchanged item.
     */
    fun setCategoryIcon(category_icon: String?) {
        this.category_icon = category_icon
    }

    fun getCategoryWordCnt(): Int? {
        return category_word_cnt
    }

    fun getThemesName(): String? {
        return themes_name
    }

    /**
     * category_image is the only val field, so unlike the icon it cannot be replaced after
     * construction.
     */
    fun getCategoryImage(): String? {
        return category_image
    }



    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true

            other !is WordCategoryItem -> false
            other.category_id != this.category_id -> false
            other.category_name != this.category_name -> false
            other.category_desc != this.category_desc -> false
            other.category_icon != this.category_icon -> false
            other.category_word_cnt != this.category_word_cnt -> false
            other.themes_name != this.themes_name -> false
            other.category_image != this.category_image -> false
            else -> true
        }
    }

    /**
     * Combines the seven field hashes with the factor 31 in equals order, with null fields
     * counting as 0. Example: category_id 5 and all else null gives 5 * 31^6 = 4437518405, which
     * overflows Int and wraps to 142551109.
     */
    override fun hashCode(): Int {
        var result = category_id.hashCode()
        result = result * 31 + category_name.hashCode()
        result = result * 31 + category_desc.hashCode()
        result = result * 31 + category_icon.hashCode()
        result = result * 31 + category_word_cnt.hashCode()
        result = result * 31 + themes_name.hashCode()
        result = result * 31 + category_image.hashCode()

        return result
    }


    public override fun toString(): String {
        return "WordCategoryItem(category_id=$category_id, category_name=$category_name, category_desc=$category_desc, category_icon=$category_icon, category_word_cnt=$category_word_cnt, themes_name=$themes_name, category_image=$category_image)"
    }


}
