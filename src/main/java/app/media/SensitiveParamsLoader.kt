/*
 * Reloads, from the sensitiveParams array in the Facebook SDK's fetched app settings, one default
 * set of parameter names and a map of per-key sets. When settings exist, both are reset to empty
 * before parsing. Then each entry with both a key and a value field is turned into a set: the key
 * _MTSDK_Default_ fills defaultParams, and any other key goes into scopedParams. A JSON error
 * inside the loop is swallowed, leaving whatever had been stored before it.
 */
package app.media

import app.crash.CrashReporter
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.FacebookSdk

object SensitiveParamsLoader {

    @JvmField
    var enabled: Boolean = false
    @JvmField
    var defaultParams: HashSet<String> = hashSetOf()
    @JvmField
    var scopedParams: HashMap<String, HashSet<String>> = hashMapOf()

    fun loadSensitiveParams() {
        if (CrashReporter.isTracked(this)) return
        try {
            val userId = FacebookSdk.getApplicationId()
            // Without fetched settings, both previous values stay in place, unlike a parse
            // failure, which leaves them emptied or partly filled.
            val settings = FetchedAppSettingsManager.queryAppSettings(userId, false) ?: return
            
            try {
                // Resetting both before the loop keeps a reload from mixing old and new entries.
                defaultParams = hashSetOf()
                scopedParams = hashMapOf()
                
                val sensitiveParamsJson = settings.sensitiveParams
                if (sensitiveParamsJson != null && sensitiveParamsJson.length() != 0) {
                    for (i in 0 until sensitiveParamsJson.length()) {
                        val entry = sensitiveParamsJson.getJSONObject(i)
                        val hasKey = entry.has("key")
                        val hasValue = entry.has("value")
                        if (!hasKey || !hasValue) continue

                        val key = entry.getString("key")
                        val valueArray = entry.getJSONArray("value")
                        if (key == null || valueArray == null) continue

                        val valueSet = Utility.convertJSONArrayToHashSet(valueArray)
                        if (valueSet != null) {
                            // The default scope applies to all events.
                            if (key == "_MTSDK_Default_") {
                                // When several entries use the default key, the last one processed
                                // wins.
                                defaultParams = valueSet
                            } else {
                                // A repeated scoped key likewise keeps only its last value set.
                                scopedParams[key] = valueSet
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        } catch (e: Throwable) {
            CrashReporter.report(this, e)
        }
    }
}
