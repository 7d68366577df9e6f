/*
 * Applies one on/off notification choice: it marks notifications as configured, subscribes to or
 * unsubscribes from three Firebase topics, then copies the choice into three flags of a second
 * store.
 */
package app.signin

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.prefs.edit
import app.prefs.NotificationFlagStore
import app.prefs.WriteIsEventPref
import app.prefs.SetLearningModeEdit
import app.prefs.WriteIsNewsPref
import app.prefs.SetNotificationConfiguredEdit
import app.prefs.UserRepository
import com.google.firebase.messaging.FirebaseMessaging

suspend fun notificationSettingsCoroutine(
    userInfo: UserRepository,
    enabledState: MutableState<Boolean>,
    authRepository: NotificationFlagStore
) {
    // Written before the branch, so the configured flag is set whether the choice is on or off.
    userInfo.dataStore.edit(SetNotificationConfiguredEdit(true))
    if (enabledState.value) {
        // The topic calls return Tasks that are not awaited, so the preference writes below may
        // finish before the subscriptions do.
        FirebaseMessaging.getInstance().subscribeToTopic("news")
        FirebaseMessaging.getInstance().subscribeToTopic("event")
        FirebaseMessaging.getInstance().subscribeToTopic("quiz")
    } else {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("news")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("event")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("quiz")
    }
    authRepository.dataStore.edit(WriteIsNewsPref(enabledState.value, null))
    authRepository.dataStore.edit(WriteIsEventPref(enabledState.value, null))
    authRepository.dataStore.edit(SetLearningModeEdit(enabledState.value))
}
