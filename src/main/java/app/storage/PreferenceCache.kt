package app.storage

import android.content.SharedPreferences

class PreferenceCache(appCache: SharedPreferences) {

    private val prefs: SharedPreferences
    /**
     * One editor is created up front and shared; each call applies the removal it stages on
     * it.
     */
    private val editor: SharedPreferences.Editor

    init {
        prefs = appCache
        editor = appCache.edit()
    }

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun remove(key: String) {
        editor.remove(key).apply()
    }
}
