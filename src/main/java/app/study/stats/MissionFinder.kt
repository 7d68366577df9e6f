/*
 * Looks up or adjusts mission calendar entries in a shared list, and variant chooses what invoke
 * does. Variant 0 and values above 1 find the entry for a calendar day, while variant 1 raises a
 * mission's complete count to the number of rewarded entries.
 */
package app.study.stats

import app.calendar3.CalendarDayInfo
import com.melsanix.data.missions.MissionCalendarItemState
import java.text.SimpleDateFormat
import java.util.Calendar

class MissionFinder(
    private val items: List<Any?>,
    private val variant: Int
) : Function1<Any?, Any?> {
    fun findMissionForDate(dateInfo: CalendarDayInfo): MissionCalendarItemState? {
        var found: MissionCalendarItemState? = null
        for (element in items) {
            // Every element is cast, so an element of another type throws ClassCastException.
            val it = element as MissionCalendarItemState
            // Variant 0 compares the stored text with a zero-padded four-digit year, two-digit
            // month and day. Other variants parse the text and compare CalendarDayInfo values.
            val matches = if (this.variant == 0) {
                it.date == String.format("%04d-%02d-%02d", dateInfo.year, dateInfo.month, dateInfo.day)
            } else {
                val date = SimpleDateFormat("yyyy-MM-dd").parse(it.date)
                val calendarInfo = if (date != null) {
                    CalendarDayInfo(
                        Calendar.Builder().setInstant(date).build()
                    )
                } else {
                    null
                }
                calendarInfo == dateInfo
            }
            if (matches) {
                found = it
                // The first match wins, later entries for the same day are skipped, and no match
                // returns null.
                break
            }
        }
        return found
    }

    fun withRewardedCount(missionData: MissionCalendarItemState): MissionCalendarItemState {
        // Here the same list is read as Pairs, counting those whose second value is "rewarded".
        val rewardedMissionData = items.filter { (it as Pair<*, *>).second == "rewarded" }
        val rewardedMissionCnt = rewardedMissionData.size
        val missionCompleteCnt = missionData.mission_complete_cnt ?: 0
        // The larger count is kept. With 3 rewarded and a count of 5 it stays 5, and 6 rewarded
        // raises it to 6. A null count counts as 0.
        val newMissionCompleteCnt = if (rewardedMissionCnt < missionCompleteCnt) {
            missionCompleteCnt
        } else {
            rewardedMissionCnt
        }
        return missionData.copy(
            mission_complete_cnt = newMissionCompleteCnt
        )
    }

    override fun invoke(p1: Any?): Any? {
        return when (this.variant) {
            0 -> this.findMissionForDate(p1 as CalendarDayInfo)
            1 -> this.withRewardedCount(p1 as MissionCalendarItemState)
            else -> this.findMissionForDate(p1 as CalendarDayInfo)
        }
    }
}
