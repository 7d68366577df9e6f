/*
 * Persists lockscreen settings in the injected store: three boolean flags and an off time, each
 * with a setter and, except auto play, a Flow. Every flow falls back to false or 0L while its key
 * has never been written.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LockscreenSettingsStore(private val dataStore: DataStore<Preferences>) {

    companion object {
        /**
         * Disable, bottom sheet and auto play keys are public static fields, so other code can
         * read them from the same store; logout and off time are only reachable through this
         * class.
         */
        @JvmField val disableKey = booleanPreferencesKey("IS_DISABLE")
        @JvmField val bottomSheetKey = booleanPreferencesKey("IS_BOTTOM_SHEET")
        private val logoutKey = booleanPreferencesKey("IS_LOGOUT")
        @JvmField val autoPlayKey = booleanPreferencesKey("IS_AUTO_PLAY")
        private val offTimeKey = longPreferencesKey("OFF_TIME")
    }

    suspend fun setDisabled(value: Boolean) {
        dataStore.edit { it[disableKey] = value }
    }

    suspend fun setBottomSheetShown(value: Boolean) {
        dataStore.edit { it[bottomSheetKey] = value }
    }

    suspend fun setLogout(value: Boolean) {
        dataStore.edit { it[logoutKey] = value }
    }

    val disableFlow: Flow<Boolean> =
        dataStore.data.map { it[disableKey] ?: false }

    val bottomSheetFlow: Flow<Boolean> =
        dataStore.data.map { it[bottomSheetKey] ?: false }

    val logoutFlow: Flow<Boolean> =
        dataStore.data.map { it[logoutKey] ?: false }

    init {
        // reads the data flow without keeping a reference
        dataStore.data
    }

    /**
     * No flow here reads autoPlayKey; readers use the public key.
     */
    suspend fun setAutoPlay(value: Boolean) {
        dataStore.edit { it[autoPlayKey] = value }
    }

    val offTimeFlow: Flow<Long> =
        dataStore.data.map { it[offTimeKey] ?: 0L }


    suspend fun setOffTime(value: Long) {
        dataStore.edit { it[offTimeKey] = value }
    }

}
