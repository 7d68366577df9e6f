/*
 * Holds one course-level category record read from JSON, with display and course fields plus a
 * nested list of WordCategoryItem entries. Gson fills the private fields by the @SerializedName
 * keys, which are the same as the property names kotlinx serialization uses. Only four fields have
 * getters; the rest are read only by equals, hashCode and toString, which all cover every field in
 * the same order.
 */
package com.melsanix.data.auth

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so the class can be built with no arguments; when built through
 * this constructor, an omitted list becomes an empty ArrayList rather than null.
 */
@Serializable
class WordCategory(
    @SerializedName("word_category_idx")
    private var word_category_idx: Int? = null,
    @SerializedName("parent_idx")
    private var parent_idx: Int? = null,
    @SerializedName("word_category_name")
    private var word_category_name: String? = null,
    @SerializedName("word_category_name_display")
    private var word_category_name_display: String? = null,
    @SerializedName("word_category_sub_name")
    private var word_category_sub_name: String? = null,
    @SerializedName("word_category_code")
    private var word_category_code: String? = null,

    @SerializedName("course_id")
    private var course_id: Int? = null,
    @SerializedName("course_icon")
    private var course_icon: String? = null,
    @SerializedName("course_name")
    private var course_name: String? = null,
    @SerializedName("is_displayed")
    private var is_displayed: Int? = null,
    @SerializedName("display_type")
    private var display_type: String? = null,
    @SerializedName("display_order")
    private var display_order: Int? = null,
    @SerializedName("list")
    private var list: ArrayList<WordCategoryItem> = ArrayList(),
) {

    fun getCourseIcon(): String? {
        return course_icon
    }
    fun getCourseName(): String? {
        return course_name
    }

    fun getDisplayType(): String? {
        return display_type
    }

    /**
     * Returns the stored list itself, not a copy, so anything a caller adds or removes changes
     * this object's equals, hashCode and toString.
     */
    fun getList(): ArrayList<WordCategoryItem> {
        return list
    }

    /**
     * Checks field by field and returns false at the first mismatch; the list is compared by
     * ArrayList equality, which checks the size and then each WordCategoryItem in order with its
     * own equals.
     */
    override fun equals(other: Any?): Boolean {

        return when {
            this === other -> true

            other !is WordCategory -> false
            other.word_category_idx != this.word_category_idx -> false
            other.parent_idx != this.parent_idx -> false
            other.word_category_name != this.word_category_name -> false
            other.word_category_name_display != this.word_category_name_display -> false
            other.word_category_sub_name != this.word_category_sub_name -> false
            other.word_category_code != this.word_category_code -> false
            other.course_id != this.course_id -> false
            other.course_icon != this.course_icon -> false
            other.course_name != this.course_name -> false
            other.is_displayed != this.is_displayed -> false
            other.display_type != this.display_type -> false
            other.display_order != this.display_order -> false
            other.list != this.list -> false
            else -> true
        }
    }

    /**
     * Folds each field's hash with the factor 31 in the same order as equals, so equal objects
     * hash equally, and a null field adds 0. Example: all fields null with an empty list gives
     * twelve zeros, then 0 * 31 + 1 from the empty list, so the result is 1.
     */
    override fun hashCode(): Int {
        var result = word_category_idx.hashCode()
        result = result * 31 + parent_idx.hashCode()
        result = result * 31 + word_category_name.hashCode()
        result = result * 31 + word_category_name_display.hashCode()
        result = result * 31 + word_category_sub_name.hashCode()
        result = result * 31 + word_category_code.hashCode()
        result = result * 31 + course_id.hashCode()
        result = result * 31 + course_icon.hashCode()
        result = result * 31 + course_name.hashCode()
        result = result * 31 + is_displayed.hashCode()
        result = result * 31 + display_type.hashCode()
        result = result * 31 + display_order.hashCode()
        result = result * 31 + list.hashCode()

        return result
    }

    /**
     * The list part prints each item through WordCategoryItem.toString.
     */
    override fun toString(): String {
        return "WordCategory(word_category_idx=$word_category_idx, parent_idx=$parent_idx, word_category_name=$word_category_name, word_category_name_display=$word_category_name_display, word_category_sub_name=$word_category_sub_name, word_category_code=$word_category_code, course_id=$course_id, course_icon=$course_icon, course_name=$course_name, is_displayed=$is_displayed, display_type=$display_type, display_order=$display_order, list=$list)"
    }
}
