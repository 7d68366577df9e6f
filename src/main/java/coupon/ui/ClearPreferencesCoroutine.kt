/*
 * Suspends while the store's data store is edited with a CouponEventBoxPrefWriter built from false
 * and null.
 */
package coupon.ui

import app.prefs.edit
import app.prefs.CouponEventBoxPrefWriter as BooleanPrefWriterN
import app.prefs.HomeMessageVisibilityStore

class ClearPreferencesCoroutine(private val preferences: HomeMessageVisibilityStore) {
    suspend fun clear() {
        preferences.dataStore.edit(BooleanPrefWriterN(false, null))
    }
}
