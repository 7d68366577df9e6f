/*
 * Runs two service callbacks against the store of a BackendStandInRule. The first test saves a
 * token for the store's tester, turns the event topic off, calls onNewToken and reads the token
 * and topic list back from that user. The second hands onMessageReceived a RemoteMessage built
 * from a Bundle, takes the one posted notification and launches MainActivity with that
 * notification's tap intent. Meanwhile a coroutine waits for the route store to hold the message's
 * action.
 */
package com.melsanix.voca.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import app.prefs.NotificationFlagStore
import app.prefs.RouteRepository
import app.prefs.UserRepository
import app.prefs.pushSettingDataStore
import app.prefs.routeDataStore
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.google.firebase.messaging.RemoteMessage
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A push message is shown as a notification whose tap opens the app on the message's route. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun aNewTokenIsSavedOnTheServerWithTheTopicsLeftOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The store must already hold this user; `!!` fails the test at once if it does not.
        val tester = standIn.store.userByProvider("kakao-tester")!!
        runBlocking {
            // The saved token is issued by the store for this same user, so the service's server
            // call is attributed to the tester whose fields are asserted below.
            UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester))
            // With the event flag off, only the two remaining topics are expected in the tester's
            // push types.
            context.pushSettingDataStore.edit { it[NotificationFlagStore.isEventKey] = false }
        }

        // The assertions follow with no wait, so the server update must be finished by the time
        // onNewToken returns.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-2")

        assertEquals("fcm-token-2", tester.pushToken)
        assertEquals(listOf("quiz", "news"), tester.pushTypes)
    }

    @Test
    fun aPushIsShownAndItsTapSavesItsRoute() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The "gcm.n." keys carry the notification's title and body, and "action" carries the
        // route that the tap should save.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "오늘의 퀴즈")
            putString("gcm.n.body", "지금 풀어 보세요")
            putString("action", "StudyChart")
        }))

        // single() fails if no notification or more than one was posted.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("오늘의 퀴즈", notification.extras.getString(Notification.EXTRA_TITLE))
        // These are the intents the notification's PendingIntent would fire on a tap. single()
        // requires exactly one.
        val tap = shadowOf(notification.contentIntent).savedIntents.single()

        // The app saves the route until its home page opens it.
        @Suppress("OPT_IN_USAGE")
        val saved = GlobalScope.async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            // UNDISPATCHED starts collecting on this thread at once, so the wait is in place
            // before the activity launches. first suspends until the route value equals
            // "StudyChart".
            context.routeDataStore.data.first { it[RouteRepository.ROUTE_DATA] == "StudyChart" }
        }
        ActivityScenario.launch<MainActivity>(tap).use {
            val end = System.currentTimeMillis() + 30_000
            // Polls for up to 30 seconds, idling the main looper every 20 ms, until the route
            // coroutine completes.
            while (!saved.isCompleted && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            // getCompleted throws if the coroutine timed out unfinished. Otherwise the saved
            // route's type must be "action".
            assertEquals("action", saved.getCompleted()[RouteRepository.ROUTE_TYPE])
        }
    }
}
