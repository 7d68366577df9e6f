/*
 * Looks up app settings for the SDK's application id and hands their raw AAM rules string to
 * MetadataRule.updateRules. Missing settings or a missing rules string end the call quietly,
 * malformed JSON is ignored, and any other Throwable goes to CrashShieldHandler.
 */
package app.rules

import com.facebook.FacebookSdk
import com.facebook.appevents.aam.MetadataRule
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

object RulesFetcher {
    @JvmField
    var loaded = false

    fun fetchRules() {
        // Skip entirely once this object has been flagged as crashing.
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            val settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            val json = settings.rawAamRules ?: return
            try {
                MetadataRule.updateRules(json)
            } catch (e: JSONException) {
                // Malformed rules from the server are ignored.
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }
}
