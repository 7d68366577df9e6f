/*
 * Defines the review_state_prefs Preferences DataStore as a Context extension, plus an object
 * function that returns the same instance, so callers can use a plain function call.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.reviewStateDataSource: DataStore<Preferences> by preferencesDataStore(
    name = "review_state_prefs"
)

/** Hands callers the reviewStateDataSource store of a context. */
object ReviewStateDataSource {
    fun getReviewStateDataSource(context: Context): DataStore<Preferences> = context.reviewStateDataSource
}
