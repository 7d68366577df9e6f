/*
 * Rebuilds a process-wide map from a redaction key to a set of strings, using the redactedEvents
 * array in the Facebook SDK's fetched app settings. When settings are available, the map is first
 * replaced with an empty one, so earlier entries are gone even if parsing later fails. Parse
 * errors are swallowed silently, while other failures go to CrashReporter.
 */
package app.media

import app.crash.CrashReporter
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.FacebookSdk

object RedactedKeysLoader {

    @JvmField
    var enabled: Boolean = false
    @JvmField
    var redactedKeys: HashMap<String, HashSet<String>> = hashMapOf()

    fun loadRedactedKeys() {
        if (CrashReporter.isTracked(this)) return
        try {
            val userId = FacebookSdk.getApplicationId()
            // With no fetched settings, the previous map stays untouched.
            val settings = FetchedAppSettingsManager.queryAppSettings(userId, false) ?: return
            
            try {
                // A fresh map is assigned rather than cleared, so code still holding the old map
                // keeps its contents.
                redactedKeys = hashMapOf()
                val redactedKeysJson = settings.redactedEvents
                if (redactedKeysJson != null && redactedKeysJson.length() != 0) {
                    for (i in 0 until redactedKeysJson.length()) {
                        val entry = redactedKeysJson.getJSONObject(i)
                        val hasKey = entry.has("key")
                        val hasValue = entry.has("value")
                        // Entries lacking either field are skipped; a later entry with the same
                        // key overwrites an earlier one.
                        if (!hasKey || !hasValue) continue

                        val key = entry.getString("key")
                        // A value that is not an array throws JSONException, which ends the loop
                        // and keeps only the entries added before it.
                        val valueArray = entry.getJSONArray("value")
                        if (key == null) continue

                        val valueSet = Utility.convertJSONArrayToHashSet(valueArray)
                        if (valueSet != null) {
                            redactedKeys[key] = valueSet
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
