package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.compose.runtime.State
import app.reminder.ReminderHelper
import app.data.serializer.DrawerStateValue

// When a reward value is present, flags the mission as done and reports "no_receive_mission_reward".
internal object ShowNoReceiveRewardJob : suspend (Context, State<DrawerStateValue?>, LockscreenViewModel) -> Unit {
    override suspend fun invoke(context: Context, rewards: State<DrawerStateValue?>, viewModel: LockscreenViewModel) {
        // A null reward skips both steps, so nothing is flagged and no alarm is scheduled.
        if (rewards.value != null) {
            viewModel.isMissionDoneState.emit(true)
            // Scheduled only after the done flag has been emitted, with null as the extra
            // argument.
            ReminderHelper.scheduleAlarm(context, "no_receive_mission_reward", null)
        }
    }
}
