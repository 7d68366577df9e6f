/*
 * Lays out one calendar week as a column of two rows: weekday cells, shown only when dayStore is
 * given, and one cell per day of the week that contains date. The seven days are computed once per
 * date and held in state, each paired with a bound item that starts as null. A launched effect
 * passes the week's first and last day to content, then binds every day through calendarItem's
 * itemBind off the main thread. Writing that state recomposes the day row.
 */
package app.calendar

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar2.CalendarComponent
import app.calendar2.CalendarItemBind
import app.calendar2.CalendarParentItemImpl
import app.calendar3.CalendarDayInfo
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("UnrememberedMutableState")
@Composable
internal fun CalendarGrid(
    modifier: Modifier = Modifier,
    todayCalendarDate: CalendarDayInfo,
    date: CalendarDayInfo = todayCalendarDate,
    horizontal: Arrangement.Horizontal = Arrangement.Start,
    vertical: Arrangement.Vertical = Arrangement.spacedBy(2.dp),
    content: (CalendarDayInfo, CalendarDayInfo) -> Unit = { _, _ ->
    },
    dayStore: CalendarComponent? = null,
    calendarItem: CalendarComponent,
) {
    //選択中の日付の週の日付を取得
    var dayList: MutableState<List<Pair<CalendarDayInfo, Any?>>> = remember(date) {
        mutableStateOf(
            date.let {
                val cal = it.toCalendar()
                val firstDay = 1

                val calendarList = mutableListOf<Calendar>()

                // 曜日ごとにカレンダーを作成
                for (i in firstDay until firstDay + 7) {
                    // Each copy uses Sunday as the week's first day, so setting DAY_OF_WEEK stays
                    // inside a Sunday-to-Saturday week whatever the locale. For a Wednesday date,
                    // i = 1 moves back to the preceding Sunday and i = 7 moves ahead to Saturday.
                    val oneDayCal = Calendar.Builder().setInstant(cal.time)
                        .setWeekDefinition(Calendar.SUNDAY, cal.minimalDaysInFirstWeek).build()
                    oneDayCal.set(Calendar.DAY_OF_WEEK, i)
                    calendarList.add(oneDayCal)
                }

                // The bound item stays null here until the effect below fills it in.
                calendarList.map {
                    //Calendar型をCalendarDayInfo型に変換
                    CalendarDayInfo(it)
                }.map {
                    //CalendarDayInfo型の日付を、キーにしたペアを作成
                    Pair(it, null)
                }
            }
        )
    }

    // Reruns when calendarItem or date changes.
    LaunchedEffect(calendarItem, date) {
        // The list always holds seven days, so first and last are that week's Sunday and Saturday.
        val sItem = dayList.value.first().first
        val eItem = dayList.value.last().first

        content(sItem, eItem)

        // Binding is done on the Default dispatcher. The new list is assigned as a whole so the
        // state change triggers recomposition.
        withContext(Dispatchers.Default) {
            dayList.value = dayList.value.map {
                val item = (calendarItem.itemBind as CalendarItemBind).bindItem(it.first)
                Pair(it.first, item)
            }
        }
    }

    Column(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalArrangement = vertical,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = horizontal,
        ) {
            for (i in 1..7) {
                if (dayStore != null) {
                    // Only dayOfWeek, from 1 to 7, carries meaning in this placeholder day.
                    val av = CalendarDayInfo(year = 0, month = 0, day = 0, dayOfWeek = i)
                    WeekdayCell(
                        dayStore,
                        todayCalendarDate,
                        date,
                        av
                    )
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = horizontal,
        ) {
            dayList.value.forEach { item ->
                (calendarItem.layoutBind as CalendarParentItemImpl).calendarParentItem(this){
                    // Each cell gets the row scope, today and the selected date.
                    val d = DateBoxScope(this, todayCalendarDate, date)
                    (calendarItem.itemBind  as CalendarItemBind).itemContent(d,item.first, item.second)
                }
            }
        }
    }
}
