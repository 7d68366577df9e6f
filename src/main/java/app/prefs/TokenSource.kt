package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A string of the user_info store by [kind]: 7 is the install time (USER_INSERT_DATE, written by
 * InstallRepository.storeTimestamp), the only kind its callers read.
 */
class TokenSource(data: Flow<Preferences>, kind: Int) : Flow<String?> by data.map({ it[keyOf(kind)] }) {
    private companion object {
        fun keyOf(kind: Int): Preferences.Key<String> = when (kind) {
            7 -> UserRepository.USER_INSERT_DATE
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
