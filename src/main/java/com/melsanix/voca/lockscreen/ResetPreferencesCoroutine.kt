/*
 * Resets the home message visibility preferences by writing false through the data store's edit
 * transform.
 */
package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import app.prefs.BooleanPrefWriterT
import app.prefs.HomeMessageVisibilityStore

suspend fun HomeMessageVisibilityStore.resetPreferences() {
    dataStore.edit(BooleanPrefWriterT(false))
}
