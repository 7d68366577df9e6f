package com.melsanix.data.study

import json.FieldName
import app.serial.Serializable2

/**
 * All fields have defaults; tab_data_list defaults to an empty list, not null.
 */
@Serializable2
data class StudyTab (
    @FieldName("tab_name")
    val tab_name: String? = null,
    @FieldName("tab_data_cnt")
    val tab_data_cnt: Int? = null,
    @FieldName("tab_data_list")
    val tab_data_list: List<StudyWordItem> = emptyList()
)
