/*
 * Provides one lazily created Preferences DataStore named user_category_prefs through a Context
 * extension property.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.userCategoryDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "user_category_prefs"
)
