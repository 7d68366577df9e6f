/*
 * Holds one study tab's name, item count and word list, read from snake_case JSON keys.
 */
package com.melsanix.data.study

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The count is stored as given, not computed from tab_data_list, so the two can disagree.
 */
@Serializable
data class StudyTab (
    @SerializedName("tab_name")
    val tab_name: String? = null,
    @SerializedName("tab_data_cnt")
    val tab_data_cnt: Int? = null,
    @SerializedName("tab_data_list")
    val tab_data_list: List<StudyWordItem> = emptyList()
)
