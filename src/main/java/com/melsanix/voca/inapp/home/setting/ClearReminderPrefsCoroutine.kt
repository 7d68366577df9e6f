/*
 * Turns the lock screen off in one sequence: it schedules two reminder alarms with a null argument
 * through ReminderHelper, cancels two others, and then marks the lock screen disabled in the
 * settings store.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import app.reminder.ReminderHelper
import app.prefs.LockscreenSettingsStore

class ClearReminderPrefsCoroutine(
    private val context: Context,
    private val settingsStore: LockscreenSettingsStore,
) {
    suspend operator fun invoke() {
        ReminderHelper.scheduleAlarm(context, "lockscreen_off_1_day", null)
        ReminderHelper.scheduleAlarm(context, "lockscreen_off_7_days", null)
        ReminderHelper.cancelAlarm(context, "not_quiz_2_days")
        ReminderHelper.cancelAlarm(context, "not_quiz_7_days")
        settingsStore.setDisabled(true)
    }
}
