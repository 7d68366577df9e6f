/*
 * Turns a notification key into a one-shot broadcast to AlarmReceiver at a random afternoon time.
 * The key, gated by the quiz or event flag, picks an alarm type and moves the target time; type 0
 * means nothing is scheduled. The type is also the PendingIntent request code, so each type keeps
 * its own pending alarm. Only a target later than now is marked through ReminderHelper and handed
 * to AlarmManager.
 */
package app.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.melsanix.voca.service.AlarmReceiver

import app.prefs.NotificationFlagStore

import java.util.Calendar
import java.util.Date
import java.util.Random
import kotlinx.coroutines.flow.first

internal suspend fun scheduleReminderAlarm(
    settings: NotificationFlagStore,
    context: Context,
    notificationKey: String,
    baseDate: Date?
) {
    // A flag not stored yet is on, as the topic subscription at start reads it.
    val isQuizOn = settings.isQuizFlow.first() ?: true

    // The event flag defaults to on in the same way; it gates only the mission-reward key.
    val isEventOn = settings.isEventFlow.first() ?: true

    val notificationTime = Calendar.getInstance()
    val currentDateTime = Date()

    // Hour lands in 12..19 and minute in 0..19; nextInt(8) returning 3 gives hour 15.
    var hourOfDay = Random().nextInt(8) + 12
    val minuteOfHour = Random().nextInt(20)
    notificationTime.time = currentDateTime

    var alarmType = 0
    // Every type shares this intent, which carries the key so the receiver can tell which reminder
    // fired.
    val intent = Intent(context, AlarmReceiver::class.java).putExtra("notificationKey", notificationKey)

    if (isQuizOn) {
        when (notificationKey) {
            "not_quiz_7_days" -> {
                alarmType = 1
                notificationTime.add(5, 7)
            }
            "lockscreen_off_1_day" -> {
                alarmType = 2
                notificationTime.add(5, 1)
            }
            "lockscreen_off_7_days" -> {
                alarmType = 3
                notificationTime.add(5, 7)
            }
            "not_quiz_2_days" -> {
                alarmType = 9
                notificationTime.add(5, 2)
            }
            "install_3_days" -> {
                // Install keys need baseDate; when it is null, alarmType stays 0 and no alarm is
                // set.
                baseDate?.let {
                    alarmType = 4
                    notificationTime.time = it
                }
            }
            "install_20_days" -> {
                baseDate?.let {
                    alarmType = 5
                    notificationTime.time = it
                }
            }
            "study_7_days" -> alarmType = 6
            "study_30_days" -> alarmType = 7
            else -> {}
        }
    }

    // This check runs even when the quiz flag is off, and it pins the hour to 20.
    if (isEventOn && notificationKey == "no_receive_mission_reward") {
        alarmType = 8
        hourOfDay = 20
    }

    if (alarmType != 0) {
        notificationTime.set(11, hourOfDay)
        notificationTime.set(12, minuteOfHour)
        val pendingAlarm = PendingIntent.getBroadcast(context, alarmType, intent, 67108864)
        val alarmManagers = context.getSystemService("alarm") as AlarmManager?
        if (currentDateTime.compareTo(notificationTime.time) < 0) {
            ReminderHelper.markScheduled(context, notificationKey)
            alarmManagers?.set(0, notificationTime.timeInMillis, pendingAlarm)
        }
    }
}
