package coupon.ui

import androidx.datastore.preferences.core.edit
import app.prefs.BooleanPrefWriterN
import app.prefs.HomeMessageVisibilityStore

class ClearPreferencesCoroutine(private val preferences: HomeMessageVisibilityStore) {
    suspend fun clear() {
        // edit suspends until the false value is committed to the store.
        preferences.dataStore.edit(BooleanPrefWriterN(false, null))
    }
}
