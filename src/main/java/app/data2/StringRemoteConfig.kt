/*
 * Reads its key as a string; a blank remote value, e.g. only spaces, returns the default passed to
 * execute.
 */
package app.data2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class StringRemoteConfig(keyName: String) : KeyedValue<String>(keyName, "") {
    override fun execute(value: FirebaseRemoteConfigValue, defaultValue: String): String {
        val raw = value.asString()
        return if (raw.isNotBlank()) raw else defaultValue
    }
}
