package app.home.alarm

import com.melsanix.data.Alarm

object AlarmIdSelector : (Alarm) -> Int {
	override fun invoke(alarm: Alarm): Int {
		// Throws NullPointerException when userAlarmLogIdx is null, so only alarms that have a log
		// index may be passed.
		return (alarm.userAlarmLogIdx!!)
	}
}
