package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Edit block that marks the sign-up's notification choice as made, on the user info store (h5signup). */
class SetNotificationConfiguredEdit(private val value: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[NOTIFICATION_CONFIGURED] = value
    }

    companion object {
        val NOTIFICATION_CONFIGURED = booleanPreferencesKey("NOTIFICATION_CONFIGURED")
    }
}

/** Edit block that stores the study (quiz) notification flag under [NotificationFlagStore.isQuizKey]. */
class SetLearningModeEdit(private val value: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[NotificationFlagStore.isQuizKey] = value
    }
}
