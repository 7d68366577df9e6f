/*
 * Handles Firebase Cloud Messaging events. A new token is saved by running PushTokenSaveJob and
 * blocking until it finishes, and each incoming message becomes a local notification.
 * showNotification copies the non-null data entries into a MainActivity intent and uses data
 * "action" as the intent action. It logs "send_event" to Analytics when the notification is shown,
 * forwards "open_event" as the "event" extra, and posts on "knockknock_channel" with ID 0.
 */
package com.melsanix.voca.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import app.share.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melsanix.voca.R
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        // Called on the messaging service's own thread, which may wait for the save.
        runBlocking { PushTokenSaveJob(this@MyFirebaseMessagingService, token).run() }
    }

    fun showNotification(
        title: String,
        body: String,
        data: Map<String, String?>,
    ) {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = 0

        // Null values are dropped before putExtra, so a key sent with a null value is absent from
        // the extras.
        data.filterValues { it != null }
            .forEach { intent.putExtra(it.key, it.value) }
        val action = data["action"]
        intent.action = action
        val sendEvent = data["send_event"]
        sendEvent?.let {
            AnalyticsLogger.logSendEvent(FirebaseAnalytics.getInstance(this@MyFirebaseMessagingService), { param("event", it) })
        }
        val openEvent = data["open_event"]
        openEvent?.let {
            // This runs after the data copy, so it overwrites any "event" key that came in the
            // payload.
            intent.putExtra("event", it)
        }
        // Extras do not take part in PendingIntent matching, so a later message with the same
        // action reuses this PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras.
        val pendingIntent =
            PendingIntent.getActivities(
                this,
                0,
                arrayOf(intent),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val channelId = "knockknock_channel"
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentText(body)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.item_logo)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel =
            NotificationChannel(
                channelId,
                "default_channel",
                NotificationManager.IMPORTANCE_DEFAULT,
            )

        notificationManager.createNotificationChannel(channel)
        // With the fixed ID 0, each new message replaces the notification still on screen instead
        // of adding another.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.d("FirebaseService", "$message")
        try {
            // notification is null for data-only messages; title and body then fall back to empty
            // strings, and a notification is still posted.
            message.notification.let { notification ->
                showNotification(
                    notification?.title ?: "",
                    notification?.body ?: "",
                    message.data,
                )
            }
        } catch (e: Exception) {
            // Any exception from building or posting the notification is logged here and dropped.
            Log.d("FirebaseService", "Error Parsing")
        }
    }
}
