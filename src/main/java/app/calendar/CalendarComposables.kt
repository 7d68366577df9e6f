/*
 * Draws a month calendar: a weekday header row, then week rows of day cells built from a
 * remembered list of consecutive dates. CalendarPicker forwards to MonthGrid, with minDate as the
 * today value and maxDate choosing the month shown. The date list is Compose state keyed on that
 * month, and the same state object goes to SelectionLaunchCoroutine, so selection handling and
 * drawing share it.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar2.CalendarComponent
import app.calendar2.CalendarItemBind
import app.calendar2.CalendarParentItemImpl
import app.calendar3.CalendarDayInfo
import java.util.Calendar

@Composable
internal fun CalendarPicker(
    modifier:Modifier=Modifier,
    minDate:Calendar=Calendar.getInstance(),
    maxDate:Calendar=minDate,
    horizontalArrangement:Arrangement.Horizontal = Arrangement.spacedBy(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    onSelect:(startDate:CalendarDayInfo,endDate:CalendarDayInfo?)->Unit={ _, _ -> },
    calendarComponent:CalendarComponent = defaultCalendarItem(),
    calendarItem:CalendarComponent
)=
    MonthGrid(modifier,
        todayCalendarDate=CalendarDayInfo(minDate),
        currentDate=CalendarDayInfo(maxDate),
        horizontalArrangement=horizontalArrangement,
        verticalArrangement =verticalArrangement,
        onSelect=onSelect,
        calendarComponent=calendarComponent,
        calendarItem=calendarItem)

@Composable
internal fun MonthGrid(
    modifier:Modifier=Modifier,
    todayCalendarDate:CalendarDayInfo,
    currentDate:CalendarDayInfo=todayCalendarDate,
    horizontalArrangement:Arrangement.Horizontal= Arrangement.spacedBy(0.dp),
    verticalArrangement: Arrangement.Vertical= Arrangement.spacedBy(8.dp),
    onSelect:(startDate:CalendarDayInfo,endDate:CalendarDayInfo?)->Unit={ _, _ -> },
    calendarComponent:CalendarComponent?=defaultCalendarItem(),
    calendarItem:CalendarComponent,
){
    val calendarData =
        remember(currentDate){
            val calendar=currentDate.toCalendar()
            // The copy lets the move to day 1 leave calendar untouched for the day count below.
            val firstDayCalendar=Calendar.Builder().setInstant(calendar.time).build()
            firstDayCalendar.set(Calendar.DAY_OF_MONTH, 1)
            // Setting DAY_OF_WEEK to 1 (Calendar.SUNDAY) moves this copy within the first day's
            // week, possibly into the previous month; it becomes the first grid cell.
            val weekIndex=Calendar.Builder().setInstant(firstDayCalendar.time).build()
            weekIndex.set(Calendar.DAY_OF_WEEK, 1)

            // days of the month plus the leading days taken from the previous month
            val gridSize : Int=
                (calendar.getActualMaximum(Calendar.DAY_OF_MONTH)  + (
                        if (weekIndex.get(Calendar.MONTH) != calendar.get(Calendar.MONTH))
                            weekIndex.getActualMaximum(Calendar.DAY_OF_MONTH) - weekIndex.get(Calendar.DAY_OF_MONTH)
                        else
                            0))

            // rounded up past the next multiple of a week
            val gridAndTheSize = 7 - gridSize % 7 + gridSize

            // With gridSize 32 the grid gets 7 - 4 + 32 = 35 cells; with 35 it gets 7 - 0 + 35 =
            // 42, adding a whole extra week.
            var listSizeCalendar=mutableListOf<Calendar>()
            for(x in 0 until gridAndTheSize) {

                // Each cell is a new Calendar x days after weekIndex, so weekIndex and earlier
                // cells never shift, and month and year roll over through Calendar arithmetic.
                listSizeCalendar.add(Calendar.Builder().setInstant(weekIndex.time).build().also { calendarInside ->
                    calendarInside.add(Calendar.DAY_OF_MONTH, x)
                })
            }
            val calendarDateList=listSizeCalendar.map {
                CalendarDayInfo(it)
            }
            // Each date gets an empty second slot before the list goes into state.
            val calendarDateListNected=calendarDateList.map { date -> Pair<CalendarDayInfo, Any?>(date,null) }
            mutableStateOf(calendarDateListNected)

        }
        // The coroutine runs in the effect's scope, is cancelled when MonthGrid leaves composition
        // and restarts only when calendarItem changes.
        LaunchedEffect(calendarItem) {
            SelectionLaunchCoroutine(onSelect, calendarData, calendarItem).run(this)
        }

        Column(modifier, verticalArrangement = verticalArrangement, horizontalAlignment = Alignment.Start) {
            Row(Modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.Top) {
                for(x in 1..7){
                    // Header cells carry only a weekday number from 1 to 7, with year, month and
                    // day set to zero; a null calendarComponent leaves the header row empty.
                    calendarComponent?.let { WeekdayCell(it, todayCalendarDate,currentDate,CalendarDayInfo(year =0,month = 0,day = 0,dayOfWeek = x)) }
                }
            }
            // The list length is a multiple of 7, so every row holds a full week.
            for (item1 in calendarData.value.chunked(7)) {

                Row(Modifier,horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.Top) {
                    // layoutBind must be a CalendarParentItemImpl, or the cast below throws
                    // ClassCastException; DayCellContent returns content that is then called with
                    // the cell's scope.
                    for (item in item1) {
                        (calendarItem.layoutBind as CalendarParentItemImpl).calendarParentItem(this) {
                            DayCellContent(todayCalendarDate, currentDate, calendarItem,  item)(this)
                        }
                    }
                }
            }
        }
}



/**
 * Each cell is laid out by SizedBoxCell, and LabelText shows the label from CalendarDateLabel,
 * which must be a String or null.
 */
@Composable
internal fun defaultCalendarItem()=  CalendarComponent(
    layoutBind=CalendarParentItemImpl { SizedBoxCell(it) },
    itemBind = CalendarItemBind(
        item = { info, label -> LabelText(info, label as String?) },
        bindItem = CalendarDateLabel
    )
)
