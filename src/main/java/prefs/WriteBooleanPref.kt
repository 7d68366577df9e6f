package prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.prefs.NotificationFlagStore

/** Edit block that stores the event (cash benefit) push flag under [NotificationFlagStore.isEventKey]. */
class WriteBooleanPref(private val value: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[NotificationFlagStore.isEventKey] = value
    }
}
