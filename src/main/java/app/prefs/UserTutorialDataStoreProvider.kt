/*
 * Declares one app-wide preferences DataStore for tutorial state, stored in the
 * user_tutorial_prefs file.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.userTutorialDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "user_tutorial_prefs"
)
