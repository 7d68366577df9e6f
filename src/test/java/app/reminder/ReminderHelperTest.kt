/*
 * Runs ReminderHelper against Robolectric's AlarmManager and NotificationManager shadows. setUp
 * moves the default time zone so that local time is noon and turns on the quiz and event push
 * flags. Each test schedules alarms by key, waits on the main looper for them to appear, and fires
 * an alarm's PendingIntent to check the notification the receiver posts; restoreZone puts the
 * original zone back. The tests cover a lock screen reminder, the 20-day install reminder with no
 * course or score stored, and two install reminders held apart by their keys.
 */
package app.reminder

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.prefs.NotificationFlagStore
import app.prefs.PushSettingDataStoreProvider
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import backend.awaitOnMainLooper

/** Reminders: set on AlarmManager by [ReminderHelper], shown by the alarm receiver, cancelled by key. */
@RunWith(RobolectricTestRunner::class)
class ReminderHelperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use reads the current shadow of the alarm service.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * Saved before setUp changes it, so that restoreZone can put it back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() = runBlocking<Unit> {
        // Reminders are posted only before 20:58 local time: the test runs at noon of its own zone.
        val offset = 12 * 60 - System.currentTimeMillis() / 60_000 % 1440
        // Builds a custom zone ID from the sign and the absolute hours and minutes, for example
        // "GMT-03:30" for -210.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%s%02d:%02d".format(if (offset < 0) "-" else "+", abs(offset) / 60, abs(offset) % 60)))
        // Both push flags are set to true before any reminder is scheduled.
        PushSettingDataStoreProvider.getPushSettingDataStore(context).edit {
            it[NotificationFlagStore.isQuizKey] = true
            it[NotificationFlagStore.isEventKey] = true
        }
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Runs the main looper until done is true, failing with what after 30 s.
     */
    private fun await(what: String, done: () -> Boolean) = awaitOnMainLooper(what, 30_000, done)

    @Test
    fun aReminderIsSetShownWhenItRingsAndCancelledByItsKey() {
        // No date is passed for this key, and the test only requires the alarm's trigger time to
        // be later than now.
        ReminderHelper.scheduleAlarm(context, "lockscreen_off_1_day", null)
        await("the alarm") { alarms.scheduledAlarms.size == 1 }
        val alarm = alarms.scheduledAlarms.single()
        assertTrue(alarm.triggerAtMs > System.currentTimeMillis())

        // The alarm is removed from AlarmManager at once, with no wait.
        ReminderHelper.cancelAlarm(context, "lockscreen_off_1_day")
        assertEquals(0, alarms.scheduledAlarms.size)

        // The PendingIntent captured before the cancel still reaches the receiver, which lets the
        // test see the notification this key produces.
        alarm.operation!!.send()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        await("the notification") { notifications.allNotifications.isNotEmpty() }
        val title = notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE)!!
        // The title is passed as the assertion message, so a failure prints it.
        assertTrue(title, title.contains("첫화면을 꺼두면"))
    }

    @Test
    fun theTwentyDayReminderOfAUserWithNoCourseOrScoreYetShowsNoNull() {
        // Removes the stored course name and average score, so the reminder text has neither value
        // to show.
        runBlocking { context.userInfoDataStore.edit { it.remove(UserRepository.WORD_CATEGORY_NAME); it.remove(UserRepository.STUDY_WORD_AVERAGE) } }
        ReminderHelper.scheduleAlarm(context, "install_20_days", Date(System.currentTimeMillis() + 20 * 24 * 3_600_000L))
        await("the alarm") { alarms.scheduledAlarms.size == 1 }

        alarms.scheduledAlarms.single().operation!!.send()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        await("the notification") { notifications.allNotifications.isNotEmpty() }
        val body = notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertTrue(body, body.contains("코스에서 정답률이"))
        // The body must not contain the text "null", which shows the two missing values are not
        // printed as null.
        assertFalse(body, body.contains("null"))
    }

    @Test
    fun theTwoInstallRemindersKeepAlarmsOfTheirOwn() {
        // One day in milliseconds, 86,400,000.
        val day = 24 * 3_600_000L
        ReminderHelper.scheduleAlarm(context, "install_3_days", Date(System.currentTimeMillis() + 3 * day))
        await("the 3-day alarm") { alarms.scheduledAlarms.size == 1 }
        ReminderHelper.scheduleAlarm(context, "install_20_days", Date(System.currentTimeMillis() + 20 * day))
        await("the 20-day alarm") { alarms.scheduledAlarms.size == 2 }

        ReminderHelper.cancelAlarm(context, "install_20_days")

        val left = alarms.scheduledAlarms.single().triggerAtMs - System.currentTimeMillis()
        // The remaining alarm fires 2 to 4 days ahead, so it is the 3-day alarm. Cancelling the
        // 20-day key therefore left the other key's alarm in place.
        assertTrue(left in 2 * day..4 * day)
    }
}
