/*
 * Wraps a given Preferences DataStore for purchase state: one suspend setter writes
 * FIRST_PURCHASE, and two flows read FIRST_PURCHASE and UPDATE.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.map

class PurchaseStateStore(
    val dataStore: DataStore<Preferences>,
) {

    /**
     * 프로그램 첫 구매 상태
     */
    suspend fun saveFirstPurchase(isFirstPurchase: Int) {
        // edit applies the change atomically and suspends until the new value is written to disk.
        dataStore.edit { preferences ->
            preferences[FIRST_PURCHASE_KEY] = isFirstPurchase
        }
    }

    /**
     * Emits null until FIRST_PURCHASE has been saved, then re-emits on every change to the store.
     */
    val firstPurchaseFlow = dataStore.data.map { it[FIRST_PURCHASE_KEY] }

    /**
     * Nothing in this class writes UPDATE, so this flow only ever shows a value stored by some
     * other writer, or null.
     */
    val updateFlow = dataStore.data.map { it[UPDATE_KEY] }

    companion object {
        val FIRST_PURCHASE_KEY = intPreferencesKey("FIRST_PURCHASE")

        @JvmField val UPDATE_KEY = booleanPreferencesKey("UPDATE")
    }
}
