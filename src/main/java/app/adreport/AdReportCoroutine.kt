/*
 * Builds one JSON log record from the placement and state given at construction and the current
 * AdSettings values, then hands it to LogUploader in a single suspend call.
 */
package app.adreport

import ad.settings.AdSettings
import logging.LogUploader
import org.json.JSONObject

class AdReportCoroutine(
    private val placement: String,
    private val state: String
) {
    // Uploads an ad network state event.
    suspend fun invokeSuspend() {
        val logUploader = LogUploader
        val payload = JSONObject().apply {
            put("category", "adNetwork")
            put("user", AdSettings.userId)
            put("placement", placement)
            put("state", state)
            put("thresholdLevel", AdSettings.adLevel)
            // The timestamp is epoch milliseconds taken when the payload is built.
            put("timestamp", System.currentTimeMillis())
        }
        logUploader.uploadLog(payload)
    }
}
