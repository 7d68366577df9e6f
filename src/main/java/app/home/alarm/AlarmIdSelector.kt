package app.home.alarm

import com.melsanix.data.Alarm

object AlarmIdSelector : (Alarm) -> Int {
	override fun invoke(alarm: Alarm): Int {
		// Throws NullPointerException when user_alarm_log_idx is null, so only alarms that have a log
		// index may be passed.
		return (alarm.user_alarm_log_idx!!)
	}
}
