package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit as editPreferences

/**
 * Runs one of the compiled edit blocks (a suspend lambda over [MutablePreferences], such as
 * [SetIntSettingQ]) as a DataStore edit.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DataStore<Preferences>.edit(transform: Function2<Any?, Any?, Any?>): Preferences =
    editPreferences(transform as suspend (MutablePreferences) -> Unit)
