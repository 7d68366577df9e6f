package app.rules

import app.crash.CrashReporter
import app.ruleparsing.RuleParser
import com.facebook.internal.a0_2
import com.facebook.o_2
import org.json.JSONException
import org.json.JSONObject

object RulesFetcher {
    @JvmField
    var loaded = false

    fun fetchRules() {
        // Skip entirely once this object has been flagged as crashing.
        if (CrashReporter.isCrashing(this)) return
        try {
            val settings = a0_2.h(o_2.b(), false) ?: return
            val json = settings.k ?: return
            try {
                // Old rules are dropped before parsing, so a malformed JSON string leaves the
                // registry empty instead of keeping them.
                RuleRegistry.getRules().clear()
                RuleParser.parseRules(JSONObject(json))
            } catch (e: JSONException) {
                // Malformed rules from the server are ignored.
            }
        } catch (e: Throwable) {
            // Other failures are reported and never thrown to the caller.
            CrashReporter.handleThrowable(this, e)
        }
    }
}
