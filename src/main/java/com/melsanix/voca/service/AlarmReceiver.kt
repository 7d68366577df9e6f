/*
 * Handles an alarm broadcast by creating the "Lockscreen" notification channel. When an intent was
 * delivered, it then launches a ReminderNotificationJob on an IO coroutine, handing it a user
 * repository, the received intent, a MainActivity intent wrapped in a Ref.ObjectRef, and this
 * receiver.
 */
package com.melsanix.voca.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lockscreen.ReminderNotificationJob
import kotlin.jvm.internal.Ref

class AlarmReceiver : BroadcastReceiver() {
    var notificationManager: NotificationManager? = null
    val channelId = "Lockscreen"
    val channelName = "LockscreenOff"
    val scope = CoroutineScope(Dispatchers.IO)

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // With a null context the cast of null to NotificationManager throws, so the later
        // context!! is only reached with a non-null context.
        notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Calling this on every alarm with the same channel ID does not add channels; an existing
        // channel only has its name updated.
        notificationManager?.createNotificationChannel(
            NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT,
            ),
        )
        intent?.let {
            val intent = Ref.ObjectRef<Intent>().apply { element = Intent(context, MainActivity::class.java) }
            val repository = UserRepository(context?.userInfoDataStore!!)
            // The scope has no parent job tied to this receiver, so the job keeps running after
            // onReceive returns.
            scope.launch { ReminderNotificationJob(repository, it, context, intent, this@AlarmReceiver).run() }
        }
    }
}
