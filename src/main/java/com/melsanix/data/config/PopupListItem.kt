package com.melsanix.data.config

import kotlinx.serialization.Serializable
import r6.c_2

/**
 * Every field is nullable and defaults to null, so a payload may omit any key. Fields are private,
 * so they are reachable only through this class.
 */
@Serializable
data class PopupListItem(
    @field:c_2("popup_type") private val popup_type: String? = null,
    @field:c_2("popup_title") private val popup_title: String? = null,
    @field:c_2("popup_content") private val popup_content: String? = null,
    @field:c_2("popup_content_small") private val popup_content_small: String? = null,
    @field:c_2("popup_button_01_text") private val popup_button_01_text: String? = null,
    @field:c_2("popup_button_02_text") private val popup_button_02_text: String? = null,
    @field:c_2("popup_image_01") private val popup_image_01: String? = null,
    @field:c_2("click_type") private val click_type: String? = null,
    @field:c_2("click_data") private val click_data: String? = null,
    @field:c_2("click_item_id") private val click_item_id: Int? = null,
) {
    companion object {
    }
}
