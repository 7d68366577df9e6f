/*
 * Holds one alarm log record, read from JSON through Gson SerializedName keys on the backing
 * fields, and also marked Serializable for kotlinx.serialization. Every property is nullable with
 * a null default, so keys missing from the input stay null.
 */
package com.melsanix.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Alarm(
    @field:SerializedName("user_alarm_log_idx")
    var user_alarm_log_idx: Int? = null,
    @field:SerializedName("user_idx")
    var user_idx: Int? = null,
    @field:SerializedName("alarm_type")
    var alarm_type: String? = null,
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("content")
    var content: String? = null,
    @field:SerializedName("admin_idx")
    var admin_idx: Int? = null,
    @field:SerializedName("insert_dt")
    var insert_dt: String? = null,
    @field:SerializedName("read_dt")
    var read_dt: String? = null,
    @field:SerializedName("click_type")
    val click_type: String? = null,
    @field:SerializedName("click_data")
    val click_data: String? = null,
    @field:SerializedName("click_item_id")
    val click_item_id: Int? = null
) {
    companion object {
        /**
         * Returns a new Alarm with every field copied except read_dt, which is replaced by readDt.
         * The passed alarm is left unchanged.
         */
        @JvmStatic
        fun withReadDt(alarm: Alarm, readDt: String?) = with(alarm) {
            Alarm(user_alarm_log_idx, user_idx, alarm_type, title, content, admin_idx, insert_dt, readDt, click_type, click_data, click_item_id)
        }
    }
}
