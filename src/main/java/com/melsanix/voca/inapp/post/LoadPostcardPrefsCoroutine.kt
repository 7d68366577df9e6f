/*
 * Resets the received-card counter in the event DataStore to 0, but only while the flag state
 * holds "readPostcard"; any other flag value leaves stored data untouched.
 */
package com.melsanix.voca.inapp.post

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.prefs.EventPreferences
import app.prefs.EventStateDataStoreProvider
import app.prefs.ResetIntWriter

class LoadPostcardPrefsCoroutine(
    private val context: Context,
    private val flagState: MutableState<String>
) {

    suspend operator fun invoke() {
        if (flagState.value == "readPostcard") {
            // edit suspends until the new value is written, so callers resume only after the reset
            // is stored.
            EventPreferences(EventStateDataStoreProvider.getEventStateDataStore(context)).dataStore.edit { it[EventPreferences.postToYouReceiveCardCountKey] = 0 }
        }
    }

}
