/*
 * Exposes one preferences DataStore backed by the file text_box_prefs, as a Context extension and
 * through a plain function.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty

/**
 * Typed as a read-only property of Context; it creates the store on first read and returns that
 * instance afterwards.
 */
private val dataStoreDelegate: ReadOnlyProperty<Context, DataStore<androidx.datastore.preferences.core.Preferences>> = preferencesDataStore(name = "text_box_prefs")

val Context.textBoxDataStore: DataStore<Preferences> by dataStoreDelegate

/** Hands callers the textBoxDataStore store of a context. */
object TextBoxStore {
    fun getTextBoxDataStore2(context: Context): DataStore<Preferences> = context.textBoxDataStore
}
