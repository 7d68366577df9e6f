/*
 * Holds one popup entry read from JSON: title, body texts, two button labels, an image and click
 * target data. Every field is nullable and defaults to null, so absent keys stay null.
 */
package com.melsanix.data.config

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson maps keys through SerializedName, while kotlinx.serialization uses the matching property
 * names.
 */
@Serializable
data class PopupListItem(
    @field:SerializedName("popup_type") private val popup_type: String? = null,
    @field:SerializedName("popup_title") private val popup_title: String? = null,
    @field:SerializedName("popup_content") private val popup_content: String? = null,
    @field:SerializedName("popup_content_small") private val popup_content_small: String? = null,
    @field:SerializedName("popup_button_01_text") private val popup_button_01_text: String? = null,
    @field:SerializedName("popup_button_02_text") private val popup_button_02_text: String? = null,
    @field:SerializedName("popup_image_01") private val popup_image_01: String? = null,
    @field:SerializedName("click_type") private val click_type: String? = null,
    @field:SerializedName("click_data") private val click_data: String? = null,
    @field:SerializedName("click_item_id") private val click_item_id: Int? = null,
) {
    /**
     * The kotlinx.serialization plugin adds the generated serializer() to this companion.
     */
    companion object {
    }
}
