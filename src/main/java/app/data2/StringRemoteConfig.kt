package app.data2

import app.dispatch.CallContext

class StringRemoteConfig(keyName: String) : KeyedValue<String>(keyName, "") {
    override fun execute(value: CallContext, defaultValue: String): String {
        val raw = value.asString()
        // An empty or whitespace-only remote string falls back to defaultValue.
        return if (raw.isNotBlank()) raw else defaultValue
    }
}
