package com.melsanix.voca.lockscreen.drawer

import android.content.Context
import androidx.compose.runtime.State
import app.missions.model.Mission
import app.reminder.ReminderHelper

private class CompletedMissionRewardCheck
    (private val missionsState: State<List<Mission>?>, private val context: Context) {
    fun check() {
        // A null list leaves the alarm untouched.
        val list = missionsState.value ?: return
        val completedCount = list.filter { it.status == "completed" }

        // Any completed mission schedules the reminder and none cancels it. Both calls use the
        // same alarm key.
        if (completedCount.isEmpty()) {
            ReminderHelper.cancelAlarm(context, "no_receive_mission_reward")
        } else {
            ReminderHelper.scheduleAlarm(context, "no_receive_mission_reward", null)
        }
    }
}

/**
 * Runs the check each time the drawer's habit missions change: a completed mission whose reward
 * is not taken sets the evening reminder, and none left cancels it.
 */
@androidx.compose.runtime.Composable
internal fun CompletedMissionRewardEffect(missionsState: State<List<Mission>?>, context: Context) {
    androidx.compose.runtime.LaunchedEffect(missionsState.value) { CompletedMissionRewardCheck(missionsState, context).check() }
}
