/*
 * Brings Firebase Cloud Messaging topic subscriptions in line with the stored push settings. For
 * each of news, event and quiz, it reads the flag once, then subscribes while the flag is on and
 * unsubscribes while it is off. The three topics are handled independently, in that order.
 */
package app.nav

import android.content.Context
import app.prefs.NotificationFlagStore
import app.prefs.pushSettingDataStore
import kotlinx.coroutines.flow.first
import com.google.firebase.messaging.FirebaseMessaging

internal class TopicSubscriber(private val context: Context) {

    suspend fun run() {
        // The store wrapper is built fresh from the context's pushSettingDataStore on every run.
        val pushSettingDataStore = NotificationFlagStore(context.pushSettingDataStore)
        // A flag not stored yet (before the push settings page is first used) counts as on, as the
        // page shows it.
        val isNews = pushSettingDataStore.isNewsFlow.first() ?: true
        val isEvent = pushSettingDataStore.isEventFlow.first() ?: true
        val isQuiz = pushSettingDataStore.isQuizFlow.first() ?: true

        // The subscribe and unsubscribe calls return Tasks that run does not await, so it returns
        // before the changes complete.
        if (isNews) {
            FirebaseMessaging.getInstance().subscribeToTopic("news")
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("news")
        }

        if (isEvent) {
            FirebaseMessaging.getInstance().subscribeToTopic("event")
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("event")
        }

        if (isQuiz) {
            FirebaseMessaging.getInstance().subscribeToTopic("quiz")
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("quiz")
        }
    }
}
